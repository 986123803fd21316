/*
 * Toggles a chat-history row's answer text between collapsed and expanded on each click of the
 * second see-more control. questionClipped is true after expanding and false after collapsing.
 * Expanding animates maxLines to 100 over 100 ms and hides seeMore2View. Collapsing animates back
 * to 8 lines and resets that view's label to view_more_small.
 */
package com.valmerix.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;

public final class OnSecondToggleClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;

    public OnSecondToggleClickListener(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (!((GroupChatHistoryAdapter.QuestionViewHolder) holder).questionClipped) {
            ((GroupChatHistoryAdapter.QuestionViewHolder) holder).questionClipped = true;
            // The expanded cap is 100 lines, so answers longer than that remain truncated.
            android.animation.ObjectAnimator.ofInt(((GroupChatHistoryAdapter.QuestionViewHolder) holder).answerView, "maxLines", new int[]{100}).setDuration(100L).start();
            ((GroupChatHistoryAdapter.QuestionViewHolder) holder).seeMore2View.setVisibility(View.GONE);
        } else {
            ((GroupChatHistoryAdapter.QuestionViewHolder) holder).questionClipped = false;
            android.animation.ObjectAnimator.ofInt(((GroupChatHistoryAdapter.QuestionViewHolder) holder).answerView, "maxLines", new int[]{8}).setDuration(100L).start();
            ((GroupChatHistoryAdapter.QuestionViewHolder) holder).seeMore2View.setText(R.string.view_more_small);
        }
    }
}
