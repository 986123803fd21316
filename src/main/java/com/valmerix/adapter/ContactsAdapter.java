/*
 * Fills a ListView with chat contacts, showing each one's picture, formatted name and last
 * message. The count field can cap how many rows the list reports. Rows are recycled through
 * convertView and rebound on each getView.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmerix.R;
import com.valmerix.datamodels.ChatContact;
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;

/**
 * The chat contacts of the discuss screen (DiscussActivity's contacts and start-chat lists): the
 * contact's picture, name and last message; the screen's item click opens the chat.
 */
public final class ContactsAdapter extends BaseAdapter {
    public final Activity activity;
    public final ArrayList<ChatContact> contacts;

    public ContactsAdapter(Activity activity, ArrayList<ChatContact> contacts) {
        this.activity = activity;
        this.contacts = contacts;
    }

    @Override
    public int getCount() {
        int size = contacts == null ? 0 : contacts.size();
        // A non-negative count caps the rows. With 10 contacts, a count of 3 shows 3 and a count
        // of 20 shows all 10.
        return count >= 0 ? Math.min(count, size) : size;
    }

    /** How many contacts the list shows; -1 (the default) shows them all. */
    public int count = -1;

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and every field below is set again so that no value is
        // left over from an earlier contact.
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.item_group_chat_contact_list, parent, false);
        ChatContact contact = contacts.get(position);
        ((TextView) view.findViewById(R.id.tvUserName)).setText(CommonUtil.Companion.formatUserName(activity, contact.getUserName()));
        TextView lastMessage = view.findViewById(R.id.tvGroupAdmin);
        lastMessage.setText(contact.getLastMessage());
        // An empty last message is hidden with GONE so that it takes no space.
        lastMessage.setVisibility(TextUtils.isEmpty(contact.getLastMessage()) ? View.GONE : View.VISIBLE);
        ImageView image = view.findViewById(R.id.ivUserImage);
        CommonUtil.Companion.loadProfileImage(activity, image, contact.getUserImage(), contact.getUserImage(), "u", true);
        return view;
    }

}
