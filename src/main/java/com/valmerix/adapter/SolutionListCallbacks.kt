package com.valmerix.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.valmerix.R
import com.valmerix.commondialog.MessageDialog
import com.valmerix.datamodels.ApiResponse
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.util.CommonUtil
import com.valmerix.util.CourseNavigator

/**
 * The solution list's discuss-question response, as the result screen's: a success shows the
 * server's message (as HTML when it holds links); otherwise a redirect address is opened.
 */
open class DiscussQuestionCallback(
    val listener: View.OnClickListener?,
    val activity: Activity,
    paramsString: String
) : ResponseResolver<ApiResponse>(activity, true, true, "Forum_DiscussQuestion", paramsString) {

    override fun onError(e: APIError?) {}

    override fun success(answer: ApiResponse) {
        if (answer.isSuccess) {
            val message = answer.getMessage()
            if (TextUtils.isEmpty(message) || !message.contains("href")) {
                MessageDialog(activity).showDialog(null, message, "OK", true,
                    object : MessageDialog.DialogCallback {
                        override fun onConfirm() {}
                    })
            } else {
                try {
                    CommonUtil.showHtmlMessage(activity, message)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                }
            }
        } else if (!TextUtils.isEmpty(answer.getRedirectUrl())) {
            CourseNavigator.openUrl(activity, answer.getRedirectUrl(), false, "QuizSolution")
        }
    }
}

/** The same discuss-question response for the second solution list (DiscussClickListener). */
class DiscussCallback(listener: DiscussClickListener, activity: Activity, paramsString: String) :
    DiscussQuestionCallback(listener, activity, paramsString)

/** A plan card of the unlock sheet: it becomes the selected plan and the list redraws. */
class BackClickListener(
    val holder: PlanAdapter.PlanViewHolder,
    val plan: ViewMorePlansModel.Plan,
    val adapter: PlanAdapter,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (position < 0 || position >= adapter.plans.size) return
        adapter.plans.forEach { it.setSelected(false) }
        plan.setSelected(true)
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
    }
}
