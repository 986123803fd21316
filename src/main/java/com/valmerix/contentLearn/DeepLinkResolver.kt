/*
 * Handles the reply to the CreateWebUrl call for the content viewer. When the reply carries a
 * non-empty URL, the URL is first stored on the view model as deepLinkCal and then used according
 * to the value of mode. Mode 1 passes it to the activity's share flow. Mode 2 opens a calendar
 * editor for a one-day study reminder. Mode 3 gives it to the share helper. An empty URL or an API
 * error dismisses the progress dialog and shows the generic "something went wrong" dialog instead.
 */
package com.valmerix.contentLearn

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.valmerix.R
import com.valmerix.commondialog.MessageDialog
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import java.util.Calendar

class DeepLinkResolver(
    val activity: DocViewerActivity,
    val requestType: Int,
    val extraId: Int,
    tag: String
) :
    ResponseResolver<ApiResponse?>(
        activity,
        false,
        false,
        "CreateWebUrl",
        tag
    ) {
    // 1 = share the link, 2 = calendar reminder, 3 = hand the link to the share helper
    val mode = 1

    override fun success(response: ApiResponse?) {
        Log.e("apicall-", "deeplink-success$response")
        ProgressDialogHelper.dismiss()
        // isEmpty is true for both null and "", so a missing response or a missing URL both take
        // the dialog branch.
        if (!TextUtils.isEmpty(response?.getUrl())) {
            Log.e("deepLink33", "" + response?.getUrl())
            // The URL is stored before branching because modes 2 and 3 read it back from the view
            // model and not from the response.
            activity.mContVModel.deepLinkCal = response?.getUrl()
            when (mode) {
                2 -> {
                    val beginTime = Calendar.getInstance()
                    beginTime.timeInMillis = System.currentTimeMillis()
                    val endTime = Calendar.getInstance()
                    // 86400000 ms is 24 hours, so the reminder ends exactly one day after the
                    // moment it starts.
                    endTime.timeInMillis = System.currentTimeMillis() + 86400000
                    val contentTitle = activity.mContVModel.contentTitle
                    val intent = Intent(Intent.ACTION_EDIT)
                    intent.type = "vnd.android.cursor.item/event"
                    intent.putExtra("title", String.format("Study Reminder: %s", contentTitle))
                    intent.putExtra("beginTime", beginTime.time)
                    intent.putExtra("endTime", endTime.time)
                    intent.putExtra("allDay", false)
                    intent.putExtra("description", activity.mContVModel.deepLinkCal)
                    // Without a calendar app nothing resolves the intent, and the reminder is
                    // skipped silently instead of startActivity throwing.
                    if (intent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(intent)
                    }
                }

                3 -> {
                    // This is non-null here because the non-empty URL was just assigned at the
                    // start of success.
                    val deepLinkCal = activity.mContVModel.deepLinkCal!!
                    activity.shareHelper.deepLink = deepLinkCal
                }

                1 -> {
                    if (requestType == 14) {
                        // extraId is passed through unchanged from the constructor to tell
                        // shareContent what is being shared.
                        activity.shareContent(extraId, response?.getUrl()!!)
                    } else {
                       activity.shareContent(extraId, response?.getUrl()!!)
                    }
                }
            }
        } else {
            val messageDialog = MessageDialog(activity)
            messageDialog
                .showOkDialog(
                    activity.getString(R.string.something_went_wrong),
                    false,
                    { }
                )
        }
    }

    /**
     * Errors are logged, the progress dialog is dismissed and the generic error dialog is shown.
     */
    override fun onError(error: APIError) {
        Log.e("apicall-", "deeplink-success$error")
        ProgressDialogHelper.dismiss()
        MessageDialog(activity).showDialog(
            null,
            activity.getString(R.string.something_went_wrong),
            "OK",
            false,
            { }
        )
    }

}
