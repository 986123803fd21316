package com.valmerix.activity;

import android.os.Handler;

import com.valmerix.callback.RefreshListener;
import com.valmerix.datamodels.ChatMessage;

import java.util.ArrayList;

/**
 * Refresh callback for the chat list: adds a null placeholder row, then loads the next page after
 * one second.
 */
public final class ChatLoadMoreListener implements RefreshListener {
  public final ContactChatActivity contactActivity;

  public ChatLoadMoreListener(ContactChatActivity contactActivity) {
    this.contactActivity = contactActivity;
  }

  @Override // com.valmerix.callback.RefreshListener
  public final void onRefresh() {
    ContactChatActivity activity = contactActivity;
    try {
      ArrayList<ChatMessage> arrayList = activity.messages;
      // A null last element marks a placeholder already added, so repeated refreshes add only one;
      // an empty list has no placeholder yet, so one is added.
      if (arrayList != null && (arrayList.isEmpty() || arrayList.get(arrayList.size() - 1) != null)) {
        activity.messages.add(null);
        activity.chatAdapter.notifyItemInserted(activity.messages.size() - 1);
      }
      final Handler handler = new Handler();
      handler.postDelayed(new Runnable() {
        @Override // java.lang.Runnable
        public final void run() {
          ContactChatActivity contactChatActivity = ChatLoadMoreListener.this.contactActivity;
          // pageNumber is increased before loading, so each delayed run requests the following
          // page, even if an earlier load has not returned.
          int i = contactChatActivity.pageNumber + 1;
          contactChatActivity.pageNumber = i;
          contactChatActivity.loadPage(i);
        }
      }, 1000L);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
