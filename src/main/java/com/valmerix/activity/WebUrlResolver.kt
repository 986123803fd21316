/*
 * Handles the "CreateWebUrl" response for TestInstructionsActivity. Success dismisses the progress
 * dialog and stores a non-empty publicId as the activity's calendarDescription. With actionType 1
 * it then calls TestInstructionsActivity.addToCalendar; any other value saves the id as the
 * helper's lastScreenshotPath. An empty publicId, or any API error, shows a "something went wrong"
 * toast.
 */
package com.valmerix.activity

import android.app.Activity
import android.text.TextUtils
import android.widget.Toast
import com.valmerix.R
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class WebUrlResolver(
    val activity: TestInstructionsActivity,
    context: Activity,
    params: String,
    val actionType: Int
) : ResponseResolver<ApiResponse>(
        context, false, true,
        "CreateWebUrl", params
    ) {
    override fun onError(apiError: APIError?) {
        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
    }

    override fun success(t: ApiResponse) {
        ProgressDialogHelper.dismiss()
        if (!TextUtils.isEmpty(t.publicId)) {
            val publicId = t.publicId

            val finalUrl = publicId
            activity.calendarDescription = finalUrl
            if (actionType == 1) {
                TestInstructionsActivity.addToCalendar(activity)
            } else {
                activity.helper.lastScreenshotPath = finalUrl
            }
        } else {
            Toast.makeText(
                activity,
                R.string.something_went_wrong,
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
