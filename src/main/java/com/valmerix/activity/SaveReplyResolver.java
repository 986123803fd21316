/*
 * Both outcomes re-enable the submit button. Only success clears the typed reply and reloads the
 * list, so the new reply shows as the server returns it.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/** The reply posted from the reply screen: the box is emptied and the replies reload. */
public final class SaveReplyResolver extends ResponseResolver<ApiResponse> {
    public final ReplyActivity activity;

    public SaveReplyResolver(ReplyActivity activity, Activity context, String params) {
        super(context, "SaveForumPostReply", params);
        this.activity = activity;
    }

    @Override
    public void success(ApiResponse body) {
        activity.replyEditText.setText("");
        activity.submitButton.setEnabled(true);
        // The list is loaded afresh rather than the reply being added locally.
        activity.loadReplies();
    }

    @Override
    public void onError(APIError error) {
        activity.submitButton.setEnabled(true);
        // On failure the typed text stays in the box, ready to send again.
        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }
}
