/*
 * Handles the reply to accepting a chat request by changing the screen's shared chatHistory in
 * place and asking ContactChatActivity to redraw it. A failure only shows a generic toast and
 * leaves the stored request states as they were.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.ChatHistory;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Accepting the other user's chat request (acceptRequest): both request states become "1", so the
 * chat opens for messages.
 */
public final class AcceptRequestResolver extends ResponseResolver<ApiResponse> {
    public final ContactChatActivity activity;

    public AcceptRequestResolver(ContactChatActivity activity, Activity host, String params) {
        super(host, "AcceptRequest", params);
        this.activity = activity;
    }

    @Override
    public void success(ApiResponse response) {
        // A screen with no history yet still gets an object to carry the accepted states, so the
        // render below always receives one.
        if (activity.chatHistory == null) {
            activity.chatHistory = new ChatHistory();
        }
        activity.chatHistory.senderRequestStatus = "1";
        activity.chatHistory.receiverRequestStatus = "1";
        ContactChatActivity.renderChatHistory(activity, activity.chatHistory);
    }

    @Override
    public void onError(APIError error) {
        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }
}
