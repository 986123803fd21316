/*
 * Handles the API response for reporting a question. A non-null response with a status other than
 * 200 opens a MessageDialog showing its message, falling back to the error string when the message
 * is blank, along with its detail. A null response shows the generic error with no detail. Both
 * dialogs use an okay button and a ViewActionListener bound to this adapter, view and position. A
 * 200 response and onError produce no visible action.
 */
package com.valmerix.testModule.adapters

import android.app.Activity
import android.view.View
import com.valmerix.R
import com.valmerix.commondialog.MessageDialog
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

internal class ReportQuestionResolver(
    private val adapter: QuestionPagerAdapter,
    private val view: View?,
    private val position: Int,
    activity: Activity,
    apiName: String,
) : ResponseResolver<ApiResponse?>(
    activity,
    false,
    true,
    "Test_ReportQuestion",
    apiName
) {

    override fun success(apiResponse: ApiResponse?) {
        if (apiResponse != null) {
            if (apiResponse.getStatus() != 200) {
                val reportDialog = MessageDialog(adapter.activity!!)
                val error = if (apiResponse.getMessage().isNullOrEmpty()) adapter.activity.getString(R.string.error) else apiResponse.getMessage()
                reportDialog.showDialog(
                    error,
                    apiResponse.getDetail(),
                    adapter.activity.getString(R.string.okay), false, ViewActionListener(adapter, view, position))
            }
        } else {
            val reportDialog = MessageDialog(adapter.activity!!)
            reportDialog.showDialog(
                adapter.activity.getString(R.string.error), null,
                adapter.activity.getString(R.string.okay), false, ViewActionListener(adapter, view, position)
            )
        }
    }

    override fun onError(error: APIError) {
    }
}
