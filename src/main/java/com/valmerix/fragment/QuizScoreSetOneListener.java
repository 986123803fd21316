/*
 * Click handler that sets the quiz-score fragment's rating to 1.0 and redraws the stars in the
 * given rating layout.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.databinding.LayoutRatingNewBinding;

public final class QuizScoreSetOneListener implements View.OnClickListener {
    public final QuizScoreFragment fragment;
    public final LayoutRatingNewBinding binding;

    public QuizScoreSetOneListener(LayoutRatingNewBinding ratingFeedbackBinding, QuizScoreFragment quizScoreFragment, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet) {
        this.fragment = quizScoreFragment;
        this.binding = ratingFeedbackBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        QuizScoreFragment quizScoreFragment = this.fragment;
        // Each rating listener writes this same field, so the last tapped value wins; e.g. tapping
        // here after the 2.0 listener leaves 1.0.
        quizScoreFragment.selectedRating = 1.0f;
        quizScoreFragment.updateRatingStars(1.0f, this.binding);
    }
}
