/*
 * A success sets the block setting to "0", redraws any loaded chat history and shows a toast. An
 * API error only shows the generic toast and leaves chatBlockSetting unchanged.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Unblocking the chat partner (unblockUser): the menu then offers block again, and the loaded
 * chat is drawn again.
 */
public final class UnblockUserResolver extends ResponseResolver<ApiResponse> {
    public final ContactChatActivity activity;

    public UnblockUserResolver(ContactChatActivity activity, Activity host, String params) {
        super(host, "UnblockUser", params);
        this.activity = activity;
    }

    @Override
    public void success(ApiResponse response) {
        activity.chatBlockSetting = "0";
        // chatHistory is null until a history has loaded, so there is nothing to redraw yet.
        if (activity.chatHistory != null) {
            ContactChatActivity.renderChatHistory(activity, activity.chatHistory);
        }
        Toast.makeText(activity, "User unblocked", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(APIError error) {
        // The partner stays blocked, because the setting is changed only in success.
        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }
}
