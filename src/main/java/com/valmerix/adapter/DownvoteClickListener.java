/*
 * Handles a tap that withdraws the current user's upvote on a timeline item. After a connectivity
 * check it decrements the item's stored count and restyles tvUpvote to the un-voted look. It then
 * marks the item as not upvoted and asks the adapter to rebind the row with the item as payload.
 * Finally it sends the removal for the item's vote id through CommonUtil.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.datamodels.TimelineItem;
import com.valmerix.util.CommonUtil;

public final class DownvoteClickListener implements View.OnClickListener {
    public final TimelineAdapter adapter;
    public final TimelineItem item;
    public final RecyclerView.ViewHolder holder;

    public DownvoteClickListener(RecyclerView.ViewHolder holder, TimelineAdapter timelineAdapter, TimelineItem timelineItem) {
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
        // With no network the method stops here, so neither the row nor the item changes.
        if (!CommonUtil.Companion.isNetworkAvailable(activity)) {
            CommonUtil.showNoInternetDialog(timelineAdapter.activity);
            return;
        }
        TimelineItem timelineItem = this.item;
        // The count is decremented only when it is non-empty and positive. An empty or zero count
        // skips straight to the restyle, so the count never goes below zero. parseInt throws
        // NumberFormatException on a non-numeric count.
        if (!TextUtils.isEmpty(timelineItem.getUpvoteCount()) && Integer.parseInt(timelineItem.getUpvoteCount()) > 0) {
            int i = Integer.parseInt(timelineItem.getUpvoteCount()) - 1;
            timelineItem.setUpvoteCount(i + "");
            // Example: a count of "3" becomes 2 and the label reads the upvoted text plus " (2)".
            // A count of "1" becomes 0 and the label falls back to the plain upvote string.
            if (i == 0) {
                ((TimelineAdapter.TimelineViewHolder) this.holder).tvUpvote.setText(timelineAdapter.activity.getString(R.string.upvote));
            } else {
                ((TimelineAdapter.TimelineViewHolder) this.holder).tvUpvote.setText(timelineAdapter.activity.getString(R.string.upvoted) + " (" + i + ")");
            }
        }
        RecyclerView.ViewHolder b = this.holder;
        ((TimelineAdapter.TimelineViewHolder) b).tvUpvote.setTypeface(timelineAdapter.fontRegular);
        ((TimelineAdapter.TimelineViewHolder) b).tvUpvote.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upvote_black, 0, 0, 0);
        ((TimelineAdapter.TimelineViewHolder) b).tvUpvote.setTextColor(ContextCompat.getColor(timelineAdapter.activity, R.color.almost_black));
        // The item is updated before notifyItemChanged, so the rebind sees upvoted false and the
        // new count.
        timelineItem.setUpvoted(false);
        timelineAdapter.notifyItemChanged(b.getBindingAdapterPosition(), timelineItem);
        activity2 = timelineAdapter.activity;
        // The server request is sent last, after the local state has already been reverted. Its
        // outcome is not awaited here.
        CommonUtil.Companion.removeUpvote(activity2, timelineItem.getVoteId());
    }
}
