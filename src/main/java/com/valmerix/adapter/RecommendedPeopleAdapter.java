/*
 * Shows suggested people as rows with a profile picture, a name and a follow or following label,
 * and limits how many rows appear through the public count field. onCreateViewHolder inflates a
 * row, checks that its three required child views exist, wraps them in a binding and attaches a
 * click listener to the whole row. onBindViewHolder fills that binding from the ChatList item at
 * the position and sets a separate listener on the label. getItemCount returns count capped at the
 * list size when count is zero or more, and otherwise the size recorded in the constructor.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.ItemGroupChatContactBinding;
import com.valmerix.datamodels.ChatList;
import com.valmerix.util.CommonUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valmerix.R;

import java.util.ArrayList;

public final class RecommendedPeopleAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList<ChatList> chatList;
    /**
     * Taken once from the list size at construction, so later changes to the list do not update
     * it; while count is -1 the adapter keeps reporting this number.
     */
    public int itemCount;
    public final ItemClickListener listener;


    public static final class RecommendedPeopleViewHolder extends RecyclerView.ViewHolder {

        public ItemGroupChatContactBinding binding;

        public RecommendedPeopleViewHolder(View view) {
            super(view);
        }
    }

    public RecommendedPeopleAdapter(Activity activity, ArrayList<ChatList> chatList, ItemClickListener itemClickListener) {
        this.activity = activity;
        this.chatList = chatList;
        this.itemCount = chatList == null ? 0 : chatList.size();
        this.listener = itemClickListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_view_recommended_people, viewGroup, false);
        // The ids are checked in order and i always holds the one last looked up, so if a view is
        // missing the exception names that view's resource.
        int i = R.id.ivUserImage;
        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(inflate, i);
        if (roundedImageView != null) {
            i =R.id.tvFollow;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView != null) {
                i =R.id.tvUserName;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView2 != null) {
                    ItemGroupChatContactBinding binding = new ItemGroupChatContactBinding(2, textView, (LinearLayout)inflate, roundedImageView, textView2);
                    RecommendedPeopleViewHolder vh = new RecommendedPeopleViewHolder(inflate);
                    vh.binding = binding;
                    inflate.setOnClickListener(new com.android.wonderslate.appinapp.views.ViewClickListener(7, this, vh));
                    return vh;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder b, int i) {
        RecommendedPeopleViewHolder viewHolder = (RecommendedPeopleViewHolder) b;
        ChatList contact = chatList.get(i);
        // Image loading is skipped for a finishing or destroyed activity and for an empty URL. In
        // that case the row's picture is cleared.
        if (!TextUtils.isEmpty(contact.getImageUrl()) && !activity.isFinishing() && !activity.isDestroyed()) {
            RoundedImageView roundedImageView = (RoundedImageView) viewHolder.binding.userImage;
            String imageUrl = contact.getImageUrl();
            String imageUrl2 = contact.getImageUrl();
            CommonUtil.Companion.loadProfileImage(activity, roundedImageView, imageUrl, imageUrl2, "u", true);
        } else {
            ((RoundedImageView) viewHolder.binding.userImage).setImageDrawable(null);
        }
        ((TextView) viewHolder.binding.userNameText).setText(contact.getName());
        ((TextView) viewHolder.binding.adminText).setVisibility(View.VISIBLE);
        // A follower count above zero, e.g. "3", shows the following text; an empty value or "0"
        // shows the follow text. The label is made visible on every bind because rows are
        // recycled.
        if (!TextUtils.isEmpty(contact.getFollowerCount()) && Integer.parseInt(contact.getFollowerCount()) > 0) {
            ((TextView) viewHolder.binding.adminText).setText(R.string.following);
        } else {
            ((TextView) viewHolder.binding.adminText).setText(R.string.follow);
        }
        ((TextView) viewHolder.binding.adminText).setOnClickListener(new RecommendedClickListener(this, contact, viewHolder));
    }

    @Override
    public final int getItemCount() {
        // With count 3 and five people three rows show; with count 3 and two people only two show;
        // count -1 falls back to itemCount.
        return count >= 0 ? Math.min(count, chatList == null ? 0 : chatList.size()) : itemCount;
    }

    /**
     * How many people the screen wants shown (e.g. 3 until "view all"); -1, the default, keeps the
     * count fixed when the adapter was built.
     */
    public int count = -1;
}
