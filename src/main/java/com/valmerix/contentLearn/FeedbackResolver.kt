/*
 * Handles the result of the AddFeedback API call. On success it closes the feedback sheet and,
 * when feedback text was given, shows a thank-you sheet that closes itself after five seconds. The
 * parent ResponseResolver receives the activity, flags and error message, and onError does nothing
 * here.
 */
package com.valmerix.contentLearn

import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.valmerix.R
import com.valmerix.databinding.FeedbackNewBinding
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.util.PopupUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

class FeedbackResolver(
    activity: DocViewerActivity,
    private val dialog: BottomSheetDialog,
    private val feedback: String?,
    strErrorMsg: String?
) : ResponseResolver<ApiResponse>(activity, true, false, "AddFeedback", strErrorMsg) {

    override fun success(response: ApiResponse?) {
        dialog.dismiss()
        if(!TextUtils.isEmpty(feedback)){
            // The thank-you sheet is inflated and shown on PopupUtil.appContext rather than on the
            // activity passed in.
            val feedbackNewBinding = FeedbackNewBinding.inflate(LayoutInflater.from(PopupUtil.appContext))
            val dialogAlert = BottomSheetDialog(
                PopupUtil.appContext,
                R.style.AppBottomSheetDialogTheme3
            )
            feedbackNewBinding.ratingLayout.visibility = View.GONE
            feedbackNewBinding.thankYouLayout.visibility = View.VISIBLE
            feedbackNewBinding.starsImage.visibility = View.VISIBLE
            feedbackNewBinding.likeAppLayout.visibility = View.GONE
            feedbackNewBinding.commentLayout.visibility = View.GONE
            feedbackNewBinding.starsImage.setImageResource(R.drawable.ic_feedback_new)
            dialogAlert.setCancelable(true)
            dialogAlert.setCanceledOnTouchOutside(true)
            dialogAlert.setContentView(feedbackNewBinding.rootView)
            // Showing a dialog on a finishing or destroyed activity can fail, so the sheet is
            // skipped in that case.
            if (!PopupUtil.appContext.isDestroyed && !PopupUtil.appContext.isFinishing) {
                dialogAlert.show()
                // Handler() binds to the current thread's Looper, and the delayed dismiss runs
                // 5000 ms later even if the user has already closed the sheet.
                Handler().postDelayed({
                    dialogAlert.dismiss()
                }, 5000)
            }
        }
    }

    override fun onError(error: APIError) {

    }
}
