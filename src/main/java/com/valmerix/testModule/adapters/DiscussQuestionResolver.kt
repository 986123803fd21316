/*
 * Handles the reply to the "Forum_DiscussQuestion" request sent from the question pager. A
 * successful reply has its server message shown, as HTML when the message contains "href" and in a
 * plain one-button dialog otherwise. A failed reply that still carries a forum id gets a
 * two-button dialog instead. That dialog's ShareDialogCallback opens QuestionActivity for the
 * forum entry from its negative callback. Error callbacks produce no UI here.
 */
package com.valmerix.testModule.adapters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.valmerix.R
import com.valmerix.activity.QuestionActivity
import com.valmerix.commondialog.DoubleButtonDialog
import com.valmerix.commondialog.MessageDialog
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.util.CommonUtil

class DiscussQuestionResolver(val pagerAdapter: QuestionPagerAdapter, activity: Activity, params: String) : ResponseResolver<ApiResponse>(activity, true, true, "Forum_DiscussQuestion", params) {

    override fun success(apiResponse: ApiResponse?) {
        val adapter = pagerAdapter
        if (apiResponse != null && apiResponse.isSuccess) {
            val msg = apiResponse.message
            // Only messages containing "href" go to the HTML path, and empty or null messages
            // always fall back to the plain dialog.
            if (TextUtils.isEmpty(msg) || msg == null || !msg.contains("href")) {
                MessageDialog(adapter.activity).showDialog(null, apiResponse.message, "OK", true
                ) { }
            } else {
                // If HTML display throws, the user sees a generic "something went wrong" toast
                // instead of the message.
                try {
                    CommonUtil.showHtmlMessage(adapter.activity, msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(adapter.activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                }
            }
        } else if (!TextUtils.isEmpty(apiResponse?.forumId)) {
            val activity = adapter.activity
            val dialog = DoubleButtonDialog(activity)
            val discussTestQueSuccess = R.string.discuss_test_que_success
            val context = adapter.activity
            dialog.showDoubleDialog(null, context.getString(discussTestQueSuccess), context.getString(R.string.view), context.getString(R.string.cancel), false,
                ShareDialogCallback(
                    apiResponse,
                    adapter
                )
            )
        }
    }

    override fun onError(error: APIError) {}

    /**
     * Holds the reply and the adapter so the dialog's callbacks can build the navigation intent
     * after the resolver has returned.
     */
    class ShareDialogCallback(val response: ApiResponse?, val pagerAdapter: QuestionPagerAdapter) : DoubleButtonDialog.DoubleDialogCallback {
        override fun onPositive() {}
        override fun onNegative() {
            val bundle = Bundle()
            bundle.putString("forum_id", response?.forumId)
            // The extras ask QuestionActivity to open its share dialog rather than its answer
            // dialog, and record the test screen as the source.
            bundle.putBoolean("OpenAnswerDialog", false)
            bundle.putBoolean("ShareQuestionDialog", true)
            bundle.putString("SCREEN_FROM", "TestScreen")
            val adapter = pagerAdapter
            val intent = Intent(adapter.activity, QuestionActivity::class.java)
            intent.putExtras(bundle)
            val activity = adapter.activity
            // A result of 0 is PackageManager.PERMISSION_GRANTED; only then is an existing
            // QuestionActivity brought to the front instead of a new one being stacked.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.REORDER_TASKS") == 0) {
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            }
            activity.startActivity(intent)
            CommonUtil.recordNavigation(activity, "TestActivity")
        }
    }
}
