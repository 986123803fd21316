/*
 * Toggles a timeline row's question text between expanded and collapsed on each tap, keyed on the
 * holder's isQuestionExpanded flag. Expanding animates tvQuestion up to 100 lines and hides
 * tvSeeMore. Collapsing animates it back to 8 lines and resets tvSeeMore's label without changing
 * its visibility.
 */
package com.valmerix.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;

public final class TitleExpandClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;

    public TitleExpandClickListener(RecyclerView.ViewHolder b) {
        this.holder = b;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder b = this.holder;
        if (!((TimelineAdapter.TimelineViewHolder) b).isQuestionExpanded) {
            ((TimelineAdapter.TimelineViewHolder) b).isQuestionExpanded = true;
            // 100 is the expanded limit, so a question longer than 100 lines stays clipped even
            // when expanded.
            android.animation.ObjectAnimator.ofInt(((TimelineAdapter.TimelineViewHolder) b).tvQuestion, "maxLines", new int[]{100}).setDuration(100L).start();
            ((TimelineAdapter.TimelineViewHolder) b).tvSeeMore.setVisibility(8);
            return;
        }
        ((TimelineAdapter.TimelineViewHolder) b).isQuestionExpanded = false;
        android.animation.ObjectAnimator.ofInt(((TimelineAdapter.TimelineViewHolder) b).tvQuestion, "maxLines", new int[]{8}).setDuration(100L).start();
        ((TimelineAdapter.TimelineViewHolder) b).tvSeeMore.setText(R.string.view_more_small);
    }
}
