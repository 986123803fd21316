/*
 * Handles the reply to a question report. Status 200 ends silently, and any other status shows an
 * error dialog whose confirm re-clicks the report view through ReportDialogOkCallback.
 */
package com.valmerix.fragment

import android.app.Activity
import android.text.TextUtils
import com.valmerix.R
import com.valmerix.commondialog.MessageDialog
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class ReportQuestionCallback(
    val submitListener: ReportSubmitClickListener,
    activity: Activity,
    paramsString: String
) : ResponseResolver<ApiResponse>(activity, false, true, "Test_ReportQuestion", paramsString) {
    /**
     * This override gives failed requests no handling.
     */
    override fun onError(e: APIError?) {}

    override fun success(answer: ApiResponse) {
        if (answer.statusCode == 200) return
        // The dialog title falls back to the generic error string when the reply has none.
        MessageDialog((submitListener.clickListener.fragment.appContext as Activity)).showDialog(
            if (TextUtils.isEmpty(answer.title)) submitListener.clickListener.fragment.appContext.getString(
                R.string.error
            ) else answer.title,
            answer.message,
            submitListener.clickListener.fragment.appContext.getString(R.string.okay),
            false,
            ReportDialogOkCallback(this)
        )
    }
}
