/*
 * Click handler that sets the quiz-score fragment's rating to 2.0 and redraws the stars in the
 * given rating layout.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.databinding.LayoutRatingNewBinding;

public final class QuizScoreSetTwoListener implements View.OnClickListener {
    public final QuizScoreFragment fragment;
    public final LayoutRatingNewBinding binding;

    public QuizScoreSetTwoListener(LayoutRatingNewBinding ratingFeedbackBinding, QuizScoreFragment quizScoreFragment, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet) {
        this.fragment = quizScoreFragment;
        this.binding = ratingFeedbackBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        QuizScoreFragment quizScoreFragment = this.fragment;
        // Each rating listener writes this same field, so the last tapped value wins; e.g. tapping
        // here after the 1.0 listener leaves 2.0.
        quizScoreFragment.selectedRating = 2.0f;
        quizScoreFragment.updateRatingStars(2.0f, this.binding);
    }
}
