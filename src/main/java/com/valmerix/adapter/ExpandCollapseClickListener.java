/*
 * Toggles a similar-question row between expanded and collapsed text when its see-more view is
 * tapped, using the holder's isExpanded flag, which the adapter's bind resets. Expanding animates
 * maxLines up to 100 over 100 ms and hides the see-more view; collapsing animates back to 8 lines
 * and resets the label text.
 */
package com.valmerix.adapter;

import android.view.View;
import android.widget.TextView;

import com.valmerix.R;
import com.valmerix.adapter.SimilarQuestionAdapter.SimilarQuestionViewHolder;

public final class ExpandCollapseClickListener implements View.OnClickListener {
    public final SimilarQuestionViewHolder holder;

    public ExpandCollapseClickListener(SimilarQuestionViewHolder similarQuestionViewHolder) {
        this.holder = similarQuestionViewHolder;
    }

    @Override
    public final void onClick(View view) {
        SimilarQuestionViewHolder similarQuestionViewHolder = holder;
        TextView textView = similarQuestionViewHolder.seeMoreView;
        TextView textView2 = similarQuestionViewHolder.questionText;
        if (!similarQuestionViewHolder.isExpanded) {
            similarQuestionViewHolder.isExpanded = true;
            android.animation.ObjectAnimator.ofInt(textView2, "maxLines", new int[]{100}).setDuration(100L).start();
            textView.setVisibility(View.GONE);
            return;
        }
        similarQuestionViewHolder.isExpanded = false;
        android.animation.ObjectAnimator.ofInt(textView2, "maxLines", new int[]{8}).setDuration(100L).start();
        textView.setText(R.string.view_more_small);
    }
}
