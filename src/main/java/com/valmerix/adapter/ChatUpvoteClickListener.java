/*
 * Handles a tap on a class chat post's upvote control. The user needs a phone-verified profile in
 * the adapter's user cache; otherwise the verification popup opens and nothing else changes. After
 * that check it raises the post's count in its ContentDetail, restyles the holder's upvote label
 * as upvoted and marks the detail upvoted. It then tells the adapter which item was upvoted and
 * records the upvote through CommonUtil.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.datamodels.ContentItem;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PhoneNumberPopup;

public final class ChatUpvoteClickListener implements View.OnClickListener {
    public final ClassChatAdapter adapter;
    public final ContentItem.ContentDetail detail;
    public final RecyclerView.ViewHolder holder;
    public final ContentItem content;

    public ChatUpvoteClickListener(RecyclerView.ViewHolder b, ClassChatAdapter classChatAdapter, ContentItem.ContentDetail detail, ContentItem content) {
        this.adapter = classChatAdapter;
        this.detail = detail;
        this.holder = b;
        this.content = content;
    }

    @Override
    public final void onClick(View view) {
        final ClassChatAdapter adapter = this.adapter;
        UserProfile profileData = adapter.userCache.getUserData();
        final Activity activity = adapter.activity;
        // A missing profile is treated the same as an unverified one.
        if (profileData == null || !profileData.isPhoneVerified()) {
            PhoneNumberPopup.showPhoneVerificationPopup(activity, "");
            return;
        }
        // new Handler() posts to the current thread's looper, so UpvoteRunnable runs 300 ms later
        // on that thread.
        new Handler().postDelayed(new UpvoteRunnable(), 300);
        ContentItem.ContentDetail detail = this.detail;
        RecyclerView.ViewHolder b = this.holder;
        // An empty or non-positive count restarts at one, so "0" or "-2" becomes "1" and the label
        // ends in "(1)".
        if (TextUtils.isEmpty(detail.getUpvoteCount()) || Integer.parseInt(detail.getUpvoteCount()) <= 0) {
            detail.setUpvoteCount("1");
            // The holder must be a FeedViewHolder, because the label is reached through its
            // binding.
            TextView textView = ((ClassChatAdapter.FeedViewHolder) b).binding.tvUpvote;
            textView.setText(("" + activity.getString(R.string.upvoted) + " (1)"));
        } else {
            // A positive count goes up by one, so "4" is stored as "5" and shown as "(5)".
            int parseInt = Integer.parseInt(detail.getUpvoteCount()) + 1;
            detail.setUpvoteCount(String.valueOf(parseInt));
            ((ClassChatAdapter.FeedViewHolder) b).binding.tvUpvote.setText(activity.getString(R.string.upvoted) + " (" + parseInt + ")");
        }
        ((ClassChatAdapter.FeedViewHolder) b).binding.tvUpvote.setTypeface(adapter.boldTypeface);
        ((ClassChatAdapter.FeedViewHolder) b).binding.tvUpvote.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        ((ClassChatAdapter.FeedViewHolder) b).binding.tvUpvote.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upvote_blue, 0, 0, 0);
        detail.setUpvoted(true);
        // The position is read at click time, so it matches the row's current place in the
        // adapter.
        adapter.onItemUpvoted(b.getBindingAdapterPosition(), this.content);
        CommonUtil.Companion.recordUpvote(activity, detail.getPostId());
    }

    final class UpvoteRunnable implements Runnable {
        UpvoteRunnable() {
        }

        @Override
        public final void run() {
        }
    }
}
