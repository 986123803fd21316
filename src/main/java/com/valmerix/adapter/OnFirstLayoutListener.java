/*
 * Acts as a one-shot layout callback for a chat-history row's question text, since getLineCount is
 * only meaningful after layout. When the holder's showAnswer flag is set, it clears the flag. Text
 * over 10 lines is then cut to 8 with the see-more link shown; otherwise the link is hidden. The
 * listener removes itself after its first call whether or not the flag was set.
 */
package com.valmerix.adapter;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

public final class OnFirstLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RecyclerView.ViewHolder holder;

    public OnFirstLayoutListener(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        if (((GroupChatHistoryAdapter.QuestionViewHolder) holder).showAnswer) {
            ((GroupChatHistoryAdapter.QuestionViewHolder) holder).showAnswer = false;
            if (((GroupChatHistoryAdapter.QuestionViewHolder) holder).questionView.getLineCount() > 10) {
                ((GroupChatHistoryAdapter.QuestionViewHolder) holder).seeMoreView.setVisibility(View.VISIBLE);
                // A zero-duration ObjectAnimator on "maxLines" applies setMaxLines at once. For
                // example, 12 lines become 8 with see-more visible, while 9 or 10 lines stay whole
                // with no link.
                android.animation.ObjectAnimator.ofInt(((GroupChatHistoryAdapter.QuestionViewHolder) holder).questionView, "maxLines", new int[]{8}).setDuration(0L).start();
            } else {
                ((GroupChatHistoryAdapter.QuestionViewHolder) holder).seeMoreView.setVisibility(View.GONE);
            }
        }
        ((GroupChatHistoryAdapter.QuestionViewHolder) holder).questionView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
