/*
 * Acts as a one-shot layout callback for a chat-history row's answer text, run after layout so
 * getLineCount is valid. When showQuestion is set, it clears the flag, then clamps the answer to 8
 * lines and shows the second see-more link if the text has more than 8 lines. Otherwise it hides
 * that link. It then removes itself from the view tree observer in every case.
 */
package com.valmerix.adapter;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

public final class OnSecondLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RecyclerView.ViewHolder holder;

    public OnSecondLayoutListener(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        if (((GroupChatHistoryAdapter.QuestionViewHolder) holder).showQuestion) {
            ((GroupChatHistoryAdapter.QuestionViewHolder) holder).showQuestion = false;
            if (((GroupChatHistoryAdapter.QuestionViewHolder) holder).answerView.getLineCount() > 8) {
                ((GroupChatHistoryAdapter.QuestionViewHolder) holder).seeMore2View.setVisibility(View.VISIBLE);
                // Duration 0 makes the clamp immediate. An answer of 9 lines is cut to 8 with the
                // link shown, while exactly 8 lines stays whole with the link hidden.
                android.animation.ObjectAnimator.ofInt(((GroupChatHistoryAdapter.QuestionViewHolder) holder).answerView, "maxLines", new int[]{8}).setDuration(0L).start();
            } else {
                ((GroupChatHistoryAdapter.QuestionViewHolder) holder).seeMore2View.setVisibility(View.GONE);
            }
        }
        ((GroupChatHistoryAdapter.QuestionViewHolder) holder).answerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
