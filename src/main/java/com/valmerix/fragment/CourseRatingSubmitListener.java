/*
 * Handles the submit tap on the course feedback sheet. It sends the trimmed comment and the
 * fragment's current selectedRating through submitRating, then closes the bottom sheet.
 */
package com.valmerix.fragment;

import android.view.View;
import android.widget.EditText;

import com.valmerix.databinding.FeedbackBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CourseRatingSubmitListener implements View.OnClickListener {
    public final CourseSubFragment fragment;
    public final FeedbackBinding binding;
    public final BottomSheetDialog dialog;

    public CourseRatingSubmitListener(CourseSubFragment courseSubFragment, FeedbackBinding feedbackBinding, BottomSheetDialog bottomSheetDialog) {
        this.fragment = courseSubFragment;
        this.binding = feedbackBinding;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        CourseSubFragment courseSubFragment = this.fragment;
        // The rating is not read from this view but from the fragment's selectedRating field,
        // which RatingRadioListener sets to 3 or 1 before the comment area appears.
        courseSubFragment.submitRating(((EditText) this.binding.feedbackInput).getText().toString().trim(), courseSubFragment.selectedRating);
        // The dismiss is skipped when the host activity is finishing or destroyed, so the sheet is
        // only closed while its window is still live.
        if (!courseSubFragment.activity.isDestroyed() && !courseSubFragment.activity.isFinishing()) {
            this.dialog.dismiss();
        }
    }
}
