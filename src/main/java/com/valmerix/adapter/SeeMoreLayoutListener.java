/*
 * Decides once per bind, after the question text has been laid out, whether a similar-question row
 * needs a see-more control. The adapter sets needsLineCheck and lifts maxLines before adding this
 * listener, so getLineCount reflects the full text. More than 10 lines shows the control and
 * collapses at once to 8; for example 12 lines collapse to 8, while 10 lines stay whole with no
 * control. The listener removes itself after its first call.
 */
package com.valmerix.adapter;

import android.view.View;
import android.view.ViewTreeObserver;

import com.valmerix.adapter.SimilarQuestionAdapter.SimilarQuestionViewHolder;

public final class SeeMoreLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SimilarQuestionViewHolder holder;

    public SeeMoreLayoutListener(SimilarQuestionViewHolder similarQuestionViewHolder) {
        this.holder = similarQuestionViewHolder;
    }

    @Override
    public final void onGlobalLayout() {
        SimilarQuestionViewHolder similarQuestionViewHolder = holder;
        if (similarQuestionViewHolder.needsLineCheck) {
            similarQuestionViewHolder.needsLineCheck = false;
            if (similarQuestionViewHolder.questionText.getLineCount() > 10) {
                similarQuestionViewHolder.seeMoreView.setVisibility(View.VISIBLE);
                android.animation.ObjectAnimator.ofInt(similarQuestionViewHolder.questionText, "maxLines", new int[]{8}).setDuration(0L).start();
            } else {
                similarQuestionViewHolder.seeMoreView.setVisibility(View.GONE);
            }
        }
        similarQuestionViewHolder.questionText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
