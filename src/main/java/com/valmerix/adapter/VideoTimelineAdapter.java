/*
 * Lists a video's timeline parts in a RecyclerView, each row showing a part's start time as mm:ss
 * and its topic. The row count is itemCount, set from outside through setVisibleItemCount rather
 * than taken from the list, and it starts at 0. On the first bind, the list is scanned for a part
 * starting at time zero and that part is flagged bold; every bind then styles its row as
 * highlighted or plain by that flag. Each row's tap reaches the listener, either an
 * ItemClickListener or a Kotlin two-argument function wrapped into one, with the row's bound
 * position.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.contentLearn.model.VideoParts;
import com.valmerix.databinding.BottomSheetSupportBinding;

import java.util.ArrayList;

public final class VideoTimelineAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ItemClickListener listener;
    public final ArrayList<VideoParts> timelineItems;
    /**
     * Number of rows shown; onBindViewHolder calls get on the list for each position, so it must
     * not exceed the list's size.
     */
    public int itemCount;
    /**
     * Set once a start-of-video part has been found; nothing here resets it, so the scan runs only
     * until it succeeds.
     */
    public boolean videoHighlighted;

    /**
     * The listener argument is assigned to an ItemClickListener field, so the type passed
     * implements it; itemCount stays 0 until set.
     */
    public VideoTimelineAdapter(Context context, ArrayList timelineItems, androidx.core.view.inputmethod.MultiCallbackAdapter listener) {
        this.context = context;
        this.listener = listener;
        this.timelineItems = timelineItems;
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimelineViewHolder timelineViewHolder = (TimelineViewHolder) holder;
        ArrayList<VideoParts> arrayList = this.timelineItems;
        VideoParts videoParts = arrayList.get(position);
        // Start time is split by 60 and each part is zero-padded below 10: 125 gives 02:05 and 754
        // gives 12:34, while 6000 gives 100:00.
        int minutes = videoParts.getStartTime() / 60;
        int seconds = videoParts.getStartTime() % 60;
        ((TextView) timelineViewHolder.binding.checkFaqText).setText((minutes < 10 ? ("0" + minutes) : Integer.valueOf(minutes)) + ":" + (seconds < 10 ? ("0" + seconds) : Integer.valueOf(seconds)));
        ((TextView) timelineViewHolder.binding.submitButton).setTextColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.white_black));
        // Highlight the part that starts at the beginning of the video, once
        if (!this.videoHighlighted) {
            // The loop does not stop at a match, so the last part with a start time of zero or
            // less is the one chosen.
            VideoParts highlightedPart = null;
            for (VideoParts part : arrayList) {
                if (part.getStartTime() * 1000 <= 0)
                    highlightedPart = part;
            }
            // When no part starts at zero the flag stays false and the scan repeats on the next
            // bind.
            if (highlightedPart != null) {
                this.videoHighlighted = true;
                // The bold flag is stored on the part itself, so it lasts across rebinds and is
                // what the branch below reads for every row.
                highlightedPart.setBold(true);
                ((ImageView) timelineViewHolder.binding.feedbackInput).setVisibility(View.VISIBLE);
                ((LinearLayout) timelineViewHolder.binding.feedbackIcon).setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.light_blue_timeline_video));
                ((TextView) timelineViewHolder.binding.checkFaqText).setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.text_Blue_timeline_video));
            }
        }
        ((TextView) timelineViewHolder.binding.submitButton).setText(videoParts.getTopic());
        // Both branches set every styled view, since holders are recycled; a plain row keeps its
        // arrow INVISIBLE so the layout keeps its space.
        if (videoParts.isBold()) {
            ((ImageView) timelineViewHolder.binding.feedbackInput).setVisibility(View.VISIBLE);
            ((LinearLayout) timelineViewHolder.binding.feedbackIcon).setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.light_blue_timeline_video));
            ((TextView) timelineViewHolder.binding.submitButton).setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.pure_black_only));
            ((TextView) timelineViewHolder.binding.checkFaqText).setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.text_Blue_timeline_video));
        } else {
            ((ImageView) timelineViewHolder.binding.feedbackInput).setVisibility(View.INVISIBLE);
            ((LinearLayout) timelineViewHolder.binding.feedbackIcon).setBackground(null);
            ((TextView) timelineViewHolder.binding.submitButton).setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.black_lighter));
            ((TextView) timelineViewHolder.binding.checkFaqText).setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.text_Blue_timeline_video));
        }
        ((LinearLayout) timelineViewHolder.binding.feedbackIcon).setOnClickListener(new TimelineClickListener(this, videoParts, timelineViewHolder, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // missingId tracks the id being looked up, so the exception names the first view not
        // found, in the order arrow, timer, title.
        int missingId = R.id.ivTimelineArrow;
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_view_video_timeline, recyclerView, false);
        ImageView ivTimelineArrow = (ImageView) ViewBindings.findChildViewById(itemView, missingId);
        if (ivTimelineArrow != null) {
            // The inflated root must itself be a LinearLayout and is passed in two slots of the
            // binding.
            LinearLayout linearLayout = (LinearLayout) itemView;
            missingId = R.id.tvVideoTimer;
            TextView tvVideoTimer = (TextView) ViewBindings.findChildViewById(itemView, missingId);
            if (tvVideoTimer != null) {
                missingId = R.id.tvVideoTimerTitle;
                TextView tvVideoTimerTitle = (TextView) ViewBindings.findChildViewById(itemView, missingId);
                if (tvVideoTimerTitle != null) {
                    BottomSheetSupportBinding bottomSheetSupportBinding = new BottomSheetSupportBinding(linearLayout, ivTimelineArrow, linearLayout, tvVideoTimer, tvVideoTimerTitle, 2);
                    TimelineViewHolder timelineViewHolder = new TimelineViewHolder(linearLayout);
                    // binding is set right away, since onBindViewHolder reads it without a check.
                    timelineViewHolder.binding = bottomSheetSupportBinding;
                    return timelineViewHolder;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    public static final class TimelineViewHolder extends RecyclerView.ViewHolder {
        public BottomSheetSupportBinding binding;

        public TimelineViewHolder(View view) {
            super(view);
        }
    }


    /** A tap on a part of the video's timeline hands its position to the player screen, which seeks there. */
    public static final class TimelineClickListener implements View.OnClickListener {
        public final VideoTimelineAdapter adapter;
        public final VideoParts part;
        public final TimelineViewHolder holder;
        /**
         * Position as it was when the row was bound; it is not refreshed if rows move.
         */
        public final int position;

        public TimelineClickListener(VideoTimelineAdapter adapter, VideoParts part, TimelineViewHolder holder, int position) {
            this.adapter = adapter;
            this.part = part;
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The listener field can be null when the first constructor is given null, and the tap
            // is then dropped.
            if (adapter.listener != null) {
                adapter.listener.onItemClick(position, view);
            }
        }
    }

    // The content screen's show-more toggle reads and sets
    // how many timeline entries are listed.
    public int getVisibleItemCount() {
        return itemCount;
    }

    /**
     * Only stores the count; the RecyclerView is not notified here, so the caller must notify the
     * adapter for the new count to appear, and a count above the list's size fails on bind.
     */
    public void setVisibleItemCount(int count) {
        itemCount = count;
    }

    /** The same adapter for a caller that hands a (view, position) function as the tap listener. */
    public VideoTimelineAdapter(Context context, ArrayList timelineItems, kotlin.jvm.functions.Function2<View, Integer, kotlin.Unit> onItemClick) {
        this.context = context;
        // The wrapper swaps argument order: a tap at position 3 reaches the function as (view, 3),
        // with the position boxed to Integer.
        this.listener = new ItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                onItemClick.invoke(view, position);
            }
        };
        this.timelineItems = timelineItems;
    }
}
