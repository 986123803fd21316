/*
 * Handles the reply to a discuss request, reaching the fragment through the DiscussClickListener
 * that created it. A successful reply shows its message as a plain dialog or as HTML. A failed
 * reply that carries a redirect URL opens that URL instead.
 */
package com.valmerix.fragment

import android.app.Activity
import android.text.TextUtils
import android.widget.Toast
import com.valmerix.R
import com.valmerix.commondialog.MessageDialog
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.util.CommonUtil
import com.valmerix.util.CourseNavigator

class DiscussQuestionCallback(
    val discussClickListener: DiscussClickListener,
    activity: Activity,
    paramsString: String
) : ResponseResolver<ApiResponse>(activity, true, true, "Forum_DiscussQuestion", paramsString) {
    /**
     * This override gives request errors no handling.
     */
    override fun onError(e: APIError) {
    }

    override fun success(answer: ApiResponse) {
        val fragment = discussClickListener.fragment
        if (answer.isSuccess) {
            val message = answer.message
            // Empty messages and messages without an href go to a plain dialog, and the null check
            // short-circuits before contains runs. For example, "Posted" shows a dialog, while a
            // message holding an anchor link goes to the HTML viewer.
            if (TextUtils.isEmpty(message) || !message.contains("href"))
                MessageDialog((fragment.appContext as Activity)).showDialog(
                    null,
                    answer.message,
                    "OK",
                    true,
                    NoOpDialogCallback()
                )
            else try {
                CommonUtil.showHtmlMessage((fragment.appContext as Activity), message)
            } catch (e: Exception) {
                // If rendering the HTML throws, a generic error toast is shown instead.
                e.printStackTrace()
                Toast.makeText(
                    fragment.appContext,
                    R.string.something_went_wrong,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        } else if (!TextUtils.isEmpty(answer.redirectUrl))
            // A failed reply with no redirect URL shows nothing.
            CourseNavigator.openUrl(
                fragment.appContext,
                answer.redirectUrl,
                false,
                "QuizSolution"
            )
    }
}
