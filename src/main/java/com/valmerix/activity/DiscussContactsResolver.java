/*
 * Fills two discuss-screen sections from one contact list. success hides the spinner and
 * placeholder first. Contacts with neither a last message nor its date move into startChatUsers
 * and are removed from the received list, and the rest go into contacts. Each section's adapter
 * count is capped at three, with view all shown only above three. onError stops the spinner and
 * shows an error with its button only when no contacts are shown yet.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.valmerix.R;
import com.valmerix.datamodels.ChatContact;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.ListViewUtil;

import java.util.ArrayList;

/**
 * The chat contacts of the discuss screen (getChatPeopleList), split as its cached contacts are:
 * people with no message yet go to "start a chat", the others to the contacts list, each showing
 * up to three rows with "view all" for more.
 */
public final class DiscussContactsResolver extends ResponseResolver<ArrayList<ChatContact>> {
    public final DiscussActivity activity;

    public DiscussContactsResolver(DiscussActivity activity, Activity host, String params) {
        super(host, "GetChatPeopleList", params);
        this.activity = activity;
    }

    @Override
    public void success(ArrayList<ChatContact> data) {
        activity.contactsProgress.stopSpinning();
        activity.contactsProgress.setVisibility(View.GONE);
        activity.contactsTempLayout.setVisibility(View.GONE);
        // A null reply leaves both sections as they were; only the loading views are hidden.
        if (data == null) {
            return;
        }
        activity.startChatUsers.clear();
        for (ChatContact contact : data) {
            // Both fields must be empty, so a contact with only one of them set still counts as
            // having chatted.
            if (TextUtils.isEmpty(contact.getLastMessage()) && TextUtils.isEmpty(contact.getLastMessageDate())) {
                activity.startChatUsers.add(contact);
            }
        }
        // removeAll matches with equals, which holds for the very objects just added, so data
        // keeps only the contacts already chatted with.
        data.removeAll(activity.startChatUsers);
        if (activity.startChatUsers.isEmpty()) {
            activity.startChatLayout.setVisibility(View.GONE);
        } else {
            // With 5 such people the count is 3 and view all is visible; with 2 the count is 2 and
            // view all stays hidden.
            activity.startChatAdapter.count = Math.min(activity.startChatUsers.size(), 3);
            activity.viewAllStartChatText.setVisibility(activity.startChatUsers.size() <= 3 ? View.GONE : View.VISIBLE);
            activity.startChatLayout.setVisibility(View.VISIBLE);
            activity.startChatAdapter.notifyDataSetChanged();
            ListViewUtil.adjustListViewHeight(activity.startChatListView);
        }
        // If every contact is new to chat, data is empty here and the contacts section keeps its
        // earlier rows and visibility.
        if (!data.isEmpty()) {
            activity.contactsAdapter.count = Math.min(data.size(), 3);
            activity.viewAllContactsText.setVisibility(data.size() <= 3 ? View.GONE : View.VISIBLE);
            activity.contacts.clear();
            activity.contacts.addAll(data);
            activity.contactsAdapter.notifyDataSetChanged();
            activity.contactsLayout.setVisibility(View.VISIBLE);
            ListViewUtil.adjustListViewHeight(activity.contactsListView);
        }
    }

    @Override
    public void onError(APIError error) {
        activity.contactsProgress.stopSpinning();
        activity.contactsProgress.setVisibility(View.GONE);
        // The error shows only when nothing was loaded before, so a failed refresh keeps an
        // earlier contact list on screen.
        if (activity.contacts.isEmpty()) {
            activity.contactsErrorMessage.setText(R.string.something_went_wrong);
            activity.okButton2.setVisibility(View.VISIBLE);
        }
    }
}
