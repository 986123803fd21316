/*
 * Handles the chat-deletion reply for the contact chat screen. On success the screen's message
 * list is emptied in place, the adapter redraws, and a confirmation toast follows. On error a
 * generic toast is shown and the messages stay.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;

/** Deleting the conversation (deleteChat): its messages leave the screen. */
public final class DeleteChatResolver extends ResponseResolver<ApiResponse> {
    public final ContactChatActivity activity;
    public final CommonParams params;

    public DeleteChatResolver(ContactChatActivity activity, Activity host, String paramsText, CommonParams params) {
        super(host, "DeleteChat", paramsText);
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void success(ApiResponse response) {
        // notifyDataSetChanged must follow the clear so the list view stops drawing rows that are
        // no longer in the data.
        activity.messages.clear();
        activity.chatAdapter.notifyDataSetChanged();
        Toast.makeText(activity, "Chat deleted", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(APIError error) {
        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }
}
