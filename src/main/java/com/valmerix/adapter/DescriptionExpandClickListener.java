/*
 * Toggles a timeline row's answer text between expanded and collapsed on each tap, using the view
 * holder's isAnswerExpanded flag as the only state. Expanding animates tvAnswer's maxLines up to
 * 100 and hides the tvSeeMore2 link. Collapsing animates it back to 8 lines and shows the link
 * again with its view-more label.
 */
package com.valmerix.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;

public final class DescriptionExpandClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;

    public DescriptionExpandClickListener(RecyclerView.ViewHolder b) {
        this.holder = b;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder b = this.holder;
        // The flag is read first and then flipped, so taps alternate: false expands and true
        // collapses.
        if (!((TimelineAdapter.TimelineViewHolder) b).isAnswerExpanded) {
            ((TimelineAdapter.TimelineViewHolder) b).isAnswerExpanded = true;
            // ObjectAnimator drives TextView.setMaxLines through the "maxLines" property name,
            // stepping the limit over 100 ms.
            android.animation.ObjectAnimator.ofInt(((TimelineAdapter.TimelineViewHolder) b).tvAnswer, "maxLines", new int[]{100}).setDuration(100L).start();
            ((TimelineAdapter.TimelineViewHolder) b).tvSeeMore2.setVisibility(8);
            return;
        }
        ((TimelineAdapter.TimelineViewHolder) b).isAnswerExpanded = false;
        android.animation.ObjectAnimator.ofInt(((TimelineAdapter.TimelineViewHolder) b).tvAnswer, "maxLines", new int[]{8}).setDuration(100L).start();
        ((TimelineAdapter.TimelineViewHolder) b).tvSeeMore2.setText(R.string.view_more_small);
        ((TimelineAdapter.TimelineViewHolder) b).tvSeeMore2.setVisibility(View.VISIBLE);
    }
}
