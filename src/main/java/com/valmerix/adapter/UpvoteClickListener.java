/*
 * Handles a tap that upvotes a timeline item. It requires a network connection and a
 * phone-verified profile. It then increments the item's count, shows the upvoted label with the
 * new count, restyles tvUpvote in bold blue and disables further taps on llUpvote. Finally it
 * marks the item upvoted, rebinds the row with the item as payload, and sends the vote for the
 * item's vote id through CommonUtil.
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
import com.valmerix.datamodels.TimelineItem;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PhoneNumberPopup;

public final class UpvoteClickListener implements View.OnClickListener {
    public final TimelineAdapter adapter;
    public final TimelineItem item;
    public final RecyclerView.ViewHolder holder;

    public UpvoteClickListener(RecyclerView.ViewHolder holder, TimelineAdapter timelineAdapter, TimelineItem timelineItem) {
        this.adapter = timelineAdapter;
        this.item = timelineItem;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Activity activity;
        Activity activity2;
        TimelineAdapter timelineAdapter = this.adapter;
        activity = timelineAdapter.activity;
        if (!CommonUtil.Companion.isNetworkAvailable(activity)) {
            CommonUtil.showNoInternetDialog(timelineAdapter.activity);
            return;
        }
        UserProfile userProfile = timelineAdapter.userCacheManager.getUserProfile();
        // A missing profile is treated like an unverified one: the phone verification popup opens
        // and no vote is cast.
        if (userProfile == null || !userProfile.isPhoneVerified()) {
            PhoneNumberPopup.showPhoneVerificationPopup(timelineAdapter.activity, "");
            return;
        }
        new Handler().postDelayed(() -> { }, 300L);
        TimelineItem timelineItem = this.item;
        // An empty, zero or negative count restarts at 1. Otherwise the count goes up by one; for
        // example, "4" becomes "5" and the label reads the upvoted text plus " (5)".
        if (TextUtils.isEmpty(timelineItem.getUpvoteCount()) || Integer.parseInt(timelineItem.getUpvoteCount()) <= 0) {
            timelineItem.setUpvoteCount("1");
            TextView textView = ((TimelineAdapter.TimelineViewHolder) this.holder).tvUpvote;
            textView.setText(("" + timelineAdapter.activity.getString(R.string.upvoted) + " (1)"));
        } else {
            String upvoteCount = (Integer.parseInt(timelineItem.getUpvoteCount()) + 1) + "";
            timelineItem.setUpvoteCount(upvoteCount);
            ((TimelineAdapter.TimelineViewHolder) this.holder).tvUpvote.setText(timelineAdapter.activity.getString(R.string.upvoted) + " (" + upvoteCount + ")");
        }
        RecyclerView.ViewHolder b = this.holder;
        ((TimelineAdapter.TimelineViewHolder) b).llUpvote.setClickable(false);
        ((TimelineAdapter.TimelineViewHolder) b).llUpvote.setFocusable(false);
        ((TimelineAdapter.TimelineViewHolder) b).tvUpvote.setTypeface(timelineAdapter.fontBold);
        ((TimelineAdapter.TimelineViewHolder) b).tvUpvote.setTextColor(ContextCompat.getColor(timelineAdapter.activity, R.color.text_Blue));
        ((TimelineAdapter.TimelineViewHolder) b).tvUpvote.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upvote_blue, 0, 0, 0);
        timelineItem.setUpvoted(true);
        // The item is updated before notifyItemChanged, so the rebind reflects upvoted true and
        // the new count. The server call follows.
        timelineAdapter.notifyItemChanged(b.getBindingAdapterPosition(), timelineItem);
        activity2 = timelineAdapter.activity;
        CommonUtil.Companion.upvote(activity2, timelineItem.getVoteId());
    }
}
