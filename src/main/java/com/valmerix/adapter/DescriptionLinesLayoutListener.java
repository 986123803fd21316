/*
 * One-shot layout callback that decides, once tvAnswer has been measured, whether the answer needs
 * clamping. It works with the holder's isAnswerTruncated flag. When the flag is set, it clears it,
 * clamps answers longer than 10 lines to 8 and shows tvSeeMore2. Shorter answers have the link
 * hidden.
 */
package com.valmerix.adapter;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

public final class DescriptionLinesLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RecyclerView.ViewHolder holder;

    public DescriptionLinesLayoutListener(RecyclerView.ViewHolder b) {
        this.holder = b;
    }

    @Override
    public final void onGlobalLayout() {
        RecyclerView.ViewHolder b = this.holder;
        // getLineCount reflects the laid-out text only after a layout pass, and this callback runs
        // after one.
        if (((TimelineAdapter.TimelineViewHolder) b).isAnswerTruncated) {
            ((TimelineAdapter.TimelineViewHolder) b).isAnswerTruncated = false;
            if (((TimelineAdapter.TimelineViewHolder) b).tvAnswer.getLineCount() > 10) {
                ((TimelineAdapter.TimelineViewHolder) b).tvSeeMore2.setVisibility(0);
                // A zero duration applies the 8-line limit at once, with no visible shrink.
                android.animation.ObjectAnimator.ofInt(((TimelineAdapter.TimelineViewHolder) b).tvAnswer, "maxLines", new int[]{8}).setDuration(0L).start();
            } else {
                ((TimelineAdapter.TimelineViewHolder) b).tvSeeMore2.setVisibility(8);
            }
        }
        ((TimelineAdapter.TimelineViewHolder) b).tvAnswer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
