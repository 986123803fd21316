/*
 * Checks an answer's text once after layout, when the holder's shown flag is set: past 10 lines it
 * shows the show-more control and clamps the text to 8 lines, else it hides the control.
 */
package com.valmerix.adapter;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ExpandableTextListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AnswerAdapter.AnswerViewHolder holder;

    public ExpandableTextListener(AnswerAdapter.AnswerViewHolder answerViewHolder) {
        this.holder = answerViewHolder;
    }

    @Override
    public final void onGlobalLayout() {
        if (holder.isAnswerShown) {
            holder.isAnswerShown = false;
            if (holder.binding.text.getLineCount() > 10) {
                holder.binding.showMore.setVisibility(View.VISIBLE);
                android.animation.ObjectAnimator.ofInt(holder.binding.text, "maxLines", new int[]{8}).setDuration(0L).start();
            } else
                holder.binding.showMore.setVisibility(View.GONE);
        }
        // Runs even when the flag was clear, so the listener acts on one layout pass only.
        holder.binding.text.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
