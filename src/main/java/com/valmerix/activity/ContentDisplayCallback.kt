package com.valmerix.activity

import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * The reply to a problem reported from the content screen (AddFeedback): the report sheet closes
 * and the user is thanked, or told the report did not go through.
 */
class ContentDisplayCallback(
    private val activity: ContentDisplayActivity,
    private val reportDialog: BottomSheetDialog,
    private val message: String,
    params: String
) : ResponseResolver<ApiResponse?>(activity, "AddFeedback", params) {

    override fun success(response: ApiResponse?) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            reportDialog.dismiss()
        }
        activity.mContVModel.firebaseAnalytics.logEvent("VidScr_report_problem_sent", null)
        Toast.makeText(activity, "Thanks for reporting: $message", Toast.LENGTH_SHORT).show()
    }

    override fun onError(error: APIError) {
        Toast.makeText(activity, "Could not send your report. Please try again!", Toast.LENGTH_SHORT).show()
    }
}
