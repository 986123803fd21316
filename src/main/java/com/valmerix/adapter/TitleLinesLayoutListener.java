/*
 * One-shot layout callback that clamps long question text after tvQuestion has been laid out. When
 * the holder's isQuestionTruncated flag is set, it clears the flag. If the text runs past 10
 * lines, it shows tvSeeMore and cuts the text to 8 lines; otherwise it hides tvSeeMore.
 */
package com.valmerix.adapter;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleLinesLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RecyclerView.ViewHolder holder;

    public TitleLinesLayoutListener(RecyclerView.ViewHolder b) {
        this.holder = b;
    }

    @Override
    public final void onGlobalLayout() {
        RecyclerView.ViewHolder b = this.holder;
        if (((TimelineAdapter.TimelineViewHolder) b).isQuestionTruncated) {
            ((TimelineAdapter.TimelineViewHolder) b).isQuestionTruncated = false;
            // Example: an 11-line question is clamped to 8 lines with the link shown, while a
            // 10-line question stays whole and the link is hidden.
            if (((TimelineAdapter.TimelineViewHolder) b).tvQuestion.getLineCount() > 10) {
                ((TimelineAdapter.TimelineViewHolder) b).tvSeeMore.setVisibility(0);
                android.animation.ObjectAnimator.ofInt(((TimelineAdapter.TimelineViewHolder) b).tvQuestion, "maxLines", new int[]{8}).setDuration(0L).start();
            } else {
                ((TimelineAdapter.TimelineViewHolder) b).tvSeeMore.setVisibility(8);
            }
        }
        ((TimelineAdapter.TimelineViewHolder) b).tvQuestion.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
