/*
 * Handles the "CreateWebUrl" response for a group chat. An error opens a dialog offering retry or
 * cancel with the API message. A success with an empty URL shows a generic error. Otherwise it
 * builds a plain-text share intent containing the group name and URL and opens a chooser.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.text.TextUtils;


import com.valmerix.R;
import com.valmerix.commondialog.DoubleButtonDialog;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class ShareLinkResolver extends ResponseResolver<ApiResponse> {
    public final GroupChatActivity activity;

    public ShareLinkResolver(GroupChatActivity groupChatActivity, GroupChatActivity hostActivity, String params) {
        super(hostActivity, false, true, "CreateWebUrl", params);
        this.activity = groupChatActivity;
    }

    @Override
    public final void onError(APIError apiError) {
        // The error message from apiError is shown in the dialog body, with retry and cancel
        // button labels from resources.
        DoubleButtonDialog doubleButtonDialog = new DoubleButtonDialog(activity);
        String errstr = apiError.getMessage();
        String retryStr = activity.getString(R.string.retry);
        doubleButtonDialog.showDoubleDialog("Error", errstr, retryStr, activity.getString(R.string.cancel), false, new ShareLinkRetryListener());
    }

    @Override
    public void success(ApiResponse apiResponse) {
        // The progress dialog is hidden before either outcome below.
        ProgressDialogHelper.dismiss();
        // TextUtils.isEmpty treats both null and "" as empty, so either one leads to the error
        // dialog.
        if (TextUtils.isEmpty(apiResponse.getUrl())) {
            new MessageDialog(activity).showDialog(null, activity.getString(R.string.something_went_wrong), "OK", false, new ShareLinkFailedListener());
            return;
        }
        String courseUrl = apiResponse.getUrl();
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        // Builds "<group name> Study Group link: <url>"
        intent.putExtra("android.intent.extra.TEXT", new StringBuilder().append(activity.getGroupName()).append(" Study Group link: ").append(courseUrl).toString());
        intent.setType("text/plain");
        // The chooser only opens if some app can handle a text/plain SEND; otherwise nothing
        // happens and no error is shown.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(Intent.createChooser(intent, "Share using"));
        }
    }
}
