/*
 * Handles a tap on the fifth star of the quiz score rating sheet. It records 5 as the fragment's
 * selectedRating, then redraws the stars in the given rating layout through updateRatingStars, so
 * the stored value and the display agree.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.databinding.LayoutRatingNewBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class QuizScoreRate5Listener implements View.OnClickListener {
    public final QuizScoreFragment fragment;
    public final LayoutRatingNewBinding binding;

    public QuizScoreRate5Listener(LayoutRatingNewBinding ratingFeedbackBinding, QuizScoreFragment quizScoreFragment, BottomSheetDialog dialog) {
        this.fragment = quizScoreFragment;
        this.binding = ratingFeedbackBinding;
    }

    @Override
    public final void onClick(View view) {
        QuizScoreFragment quizScoreFragment = this.fragment;
        // The field is set before the redraw, so both the stored rating and the drawn stars read 5
        // when the call returns.
        quizScoreFragment.selectedRating = 5.0f;
        quizScoreFragment.updateRatingStars(5.0f, this.binding);
    }
}
