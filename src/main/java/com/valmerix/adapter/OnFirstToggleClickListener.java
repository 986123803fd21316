/*
 * Toggles a chat-history row's question text between collapsed and expanded each time the see-more
 * control is clicked. Here answerClipped is true after expanding and false after collapsing, and
 * each branch flips it before animating. Expanding animates maxLines to 100 over 100 ms and hides
 * the see-more view. Collapsing animates back to 8 lines and resets the see-more label.
 */
package com.valmerix.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;

public final class OnFirstToggleClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;

    public OnFirstToggleClickListener(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (!((GroupChatHistoryAdapter.QuestionViewHolder) holder).answerClipped) {
            ((GroupChatHistoryAdapter.QuestionViewHolder) holder).answerClipped = true;
            // The expanded cap is 100 lines, so text longer than that is still cut off.
            android.animation.ObjectAnimator.ofInt(((GroupChatHistoryAdapter.QuestionViewHolder) holder).questionView, "maxLines", new int[]{100}).setDuration(100L).start();
            ((GroupChatHistoryAdapter.QuestionViewHolder) holder).seeMoreView.setVisibility(View.GONE);
        } else {
            ((GroupChatHistoryAdapter.QuestionViewHolder) holder).answerClipped = false;
            // Eight lines matches the collapsed height set by the first-layout listener, so
            // collapsing returns the row to its initial look.
            android.animation.ObjectAnimator.ofInt(((GroupChatHistoryAdapter.QuestionViewHolder) holder).questionView, "maxLines", new int[]{8}).setDuration(100L).start();
            ((GroupChatHistoryAdapter.QuestionViewHolder) holder).seeMoreView.setText(R.string.view_more_small);
        }
    }
}
