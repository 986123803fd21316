package com.valmerix.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;

/**
 * Toggles between the full and the 8-line question text using the holder's answerClipped flag.
 */
public final class OnFirstToggleClickListener implements View.OnClickListener {
    public final RecyclerView.B holder;

    public OnFirstToggleClickListener(RecyclerView.B holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Not clipped yet: expand to 100 lines and hide the control. Otherwise collapse back to 8
        // lines and restore its "view more" label.
        if (!((GroupChatHistoryAdapter.QuestionViewHolder) holder).answerClipped) {
            ((GroupChatHistoryAdapter.QuestionViewHolder) holder).answerClipped = true;
            androidx.compose.material3.D.n(((GroupChatHistoryAdapter.QuestionViewHolder) holder).questionView, "maxLines", new int[]{100}, 100L);
            ((GroupChatHistoryAdapter.QuestionViewHolder) holder).seeMoreView.setVisibility(View.GONE);
        } else {
            ((GroupChatHistoryAdapter.QuestionViewHolder) holder).answerClipped = false;
            androidx.compose.material3.D.n(((GroupChatHistoryAdapter.QuestionViewHolder) holder).questionView, "maxLines", new int[]{8}, 100L);
            ((GroupChatHistoryAdapter.QuestionViewHolder) holder).seeMoreView.setText(R.string.view_more_small);
        }
    }
}
