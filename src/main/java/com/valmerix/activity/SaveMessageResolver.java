package com.valmerix.activity;

import android.app.Activity;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.ChatMessage;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A chat message was sent (saveMessage): it joins the conversation as its newest message, the user's own,
 * the day's sent count goes up (the free limit reads it), and the send button works again.
 */
public final class SaveMessageResolver extends ResponseResolver<ApiResponse> {
    public final ContactChatActivity activity;
    public final String message;

    public SaveMessageResolver(ContactChatActivity activity, Activity host, String params, String message) {
        super(host, "Chat_SaveMessage", params);
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void success(ApiResponse response) {
        activity.sendMessageButton.setEnabled(true);
        activity.messagesSentCount++;
        activity.messagePrefs.edit().putInt("messages_sent", activity.messagesSentCount).apply();
        ChatMessage sent = new ChatMessage();
        sent.senderId = activity.userCache.getUserId();
        sent.message = message;
        sent.date = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).format(new Date());
        // The conversation is kept newest first (the pages are reversed as they come), so the sent
        // message goes first; a next page loading stays the null last row.
        activity.messages.add(0, sent);
        activity.chatAdapter.notifyItemInserted(0);
        activity.chatRecyclerView.scrollToPosition(0);
    }

    @Override
    public void onError(APIError error) {
        activity.sendMessageButton.setEnabled(true);
        // The typed text was cleared before sending, so it is put back to send again.
        activity.messageInput.setText(message);
        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }
}
