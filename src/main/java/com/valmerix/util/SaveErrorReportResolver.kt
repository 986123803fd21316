/*
 * Handles the server reply to an error report sent under the "Forum_SaveErrorReports" key, with
 * the activity, two flags and the report payload passed up to ResponseResolver. success branches
 * on the status code. A 406 shows the server's message in a warning dialog with an okay button. A
 * 200 shows a thank-you toast. Any other code, or a null response, produces nothing, and so do
 * errors.
 */
package com.valmerix.util

import android.app.Activity
import android.widget.Toast
import com.valmerix.R
import com.valmerix.commondialog.MessageDialog
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class SaveErrorReportResolver(val activity: Activity, reportData: String) :
    ResponseResolver<ApiResponse>(activity, false, true, "Forum_SaveErrorReports", reportData) {

    override fun success(response: ApiResponse?) {
        if (response != null && response.getStatusCode() == 406) {
            MessageDialog(
                activity
            ).showDialog(
                activity.getString(R.string.warning),
                response.getMessage(),
                activity.getString(R.string.okay),
                false,
                {})
        } else if (response?.getStatusCode() == 200) {
            Toast.makeText(activity, "Thank You for your feedback!", Toast.LENGTH_LONG).show()
        }
    }

    override fun onError(error: APIError) {
    }
}
