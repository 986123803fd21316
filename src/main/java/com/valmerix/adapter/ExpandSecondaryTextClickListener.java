/*
 * Toggles an answer row's secondary text between 8 lines and up to 100 lines with a 100 ms
 * maxLines animation. The holder's isTruncated flag becomes true on expanding and false on
 * collapsing. Expanding hides the "view more" label; collapsing resets its text.
 */
package com.valmerix.adapter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.valmerix.R;

public final class ExpandSecondaryTextClickListener implements View.OnClickListener
{
    public final AnswerAdapter.AnswerViewHolder holder;

    public ExpandSecondaryTextClickListener(AnswerAdapter.AnswerViewHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if(!holder.isTruncated) {
            holder.isTruncated = true;
            ObjectAnimator animation = ObjectAnimator.ofInt(holder.binding.secondaryText, "maxLines", 100);
            animation.setDuration(100).start();
            holder.binding.secondaryViewMore.setVisibility(View.GONE);
        } else {
            holder.isTruncated = false;
            ObjectAnimator animation = ObjectAnimator.ofInt(holder.binding.secondaryText, "maxLines", 8);
            animation.setDuration(100).start();
            holder.binding.secondaryViewMore.setText(R.string.view_more_small);
        }
    }
}
