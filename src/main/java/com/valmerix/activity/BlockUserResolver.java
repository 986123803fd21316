/*
 * Records a block on ContactChatActivity. chatBlockSetting becomes "1" on any successful reply,
 * while the shown history changes only when the reply carries one. Errors leave both untouched and
 * show a generic toast.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.datamodels.ChatHistory;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Blocking the chat partner (blockUser): the menu then offers unblock, and the chat state the
 * server returns is shown.
 */
public final class BlockUserResolver extends ResponseResolver<ChatHistory> {
    public final ContactChatActivity activity;

    public BlockUserResolver(ContactChatActivity activity, Activity host, String params) {
        super(host, "BlockUser", params);
        this.activity = activity;
    }

    @Override
    public void success(ChatHistory history) {
        // Set before the null check, so an empty reply still switches the screen to the blocked
        // state and the toast below still shows.
        activity.chatBlockSetting = "1";
        if (history != null) {
            activity.chatHistory = history;
            ContactChatActivity.renderChatHistory(activity, history);
        }
        Toast.makeText(activity, "User blocked", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(APIError error) {
        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }
}
