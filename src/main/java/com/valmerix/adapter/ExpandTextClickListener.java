/*
 * Toggles an answer row's main text between 8 lines and up to 100 lines with a 100 ms maxLines
 * animation, and keeps the state in the holder's isExpanded flag. Expanding hides the "view more"
 * label; collapsing sets its text back to the short "view more" string.
 */
package com.valmerix.adapter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.valmerix.R;

public final class ExpandTextClickListener implements View.OnClickListener
{
    public final AnswerAdapter.AnswerViewHolder holder;

    public ExpandTextClickListener(AnswerAdapter.AnswerViewHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        if(!holder.isExpanded) {
            holder.isExpanded = true;
            ObjectAnimator animation = ObjectAnimator.ofInt(holder.binding.expandableText, "maxLines", 100);
            animation.setDuration(100).start();
            holder.binding.viewMore.setVisibility(View.GONE);
        } else {
            holder.isExpanded = false;
            ObjectAnimator animation = ObjectAnimator.ofInt(holder.binding.expandableText, "maxLines", 8);
            animation.setDuration(100).start();
            holder.binding.viewMore.setText(R.string.view_more_small);
        }
    }
}
