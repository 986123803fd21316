/*
 * Runs once after an answer row's secondary text is laid out, when its line count is known. If the
 * holder's isQuestionShown flag is set, it clears the flag. For text longer than 8 lines it shows
 * "view more" and clamps the text to 8 lines at once; otherwise it hides "view more". It then
 * unregisters itself.
 */
package com.valmerix.adapter;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewTreeObserver;

public final class TextLineCountLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AnswerAdapter.AnswerViewHolder holder;

    public TextLineCountLayoutListener(AnswerAdapter.AnswerViewHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout()
    {
        if(holder.isQuestionShown) {
            holder.isQuestionShown = false;
            if (holder.binding.secondaryText.getLineCount() > 8) {
                holder.binding.secondaryViewMore.setVisibility(View.VISIBLE);
                ObjectAnimator animation = ObjectAnimator.ofInt(holder.binding.secondaryText, "maxLines", 8);
                animation.setDuration(0).start();
            } else {
                holder.binding.secondaryViewMore.setVisibility(View.GONE);

            }
        }
       // Removal happens whatever the flag, so later layout passes do not repeat the check.
       holder.binding.secondaryText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
