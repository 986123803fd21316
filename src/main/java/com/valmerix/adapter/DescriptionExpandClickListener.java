package com.valmerix.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;

/**
 * Switches the answer text between up to 100 lines and the collapsed 8 lines, with a 100 ms
 * animation.
 */
public final class DescriptionExpandClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;

    public DescriptionExpandClickListener(RecyclerView.ViewHolder b) {
        this.holder = b;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder b = this.holder;
        // isAnswerClickable being true means the answer is currently expanded, so a click while it
        // is true collapses it.
        if (!((TimelineAdapter.TimelineViewHolder) b).isAnswerClickable) {
            ((TimelineAdapter.TimelineViewHolder) b).isAnswerClickable = true;
            android.animation.ObjectAnimator.ofInt(((TimelineAdapter.TimelineViewHolder) b).answerText, "maxLines", new int[]{100}).setDuration(100L).start();
            ((TimelineAdapter.TimelineViewHolder) b).seeMore2Text.setVisibility(8);
            return;
        }
        ((TimelineAdapter.TimelineViewHolder) b).isAnswerClickable = false;
        android.animation.ObjectAnimator.ofInt(((TimelineAdapter.TimelineViewHolder) b).answerText, "maxLines", new int[]{8}).setDuration(100L).start();
        ((TimelineAdapter.TimelineViewHolder) b).seeMore2Text.setText(R.string.view_more_small);
    }
}
