package com.valmerix.fragment;

import android.view.View;

/**
 * The course screen's unenroll overlay: a tap fades the overlay out, and the fade's listener
 * (RatingDialogAnimatorListener) removes the course and asks for a rating. The name is the one the
 * listener's code uses for it.
 */
public final class CourseSubFragment$UnenrollAction implements View.OnClickListener {
    public final CourseSubFragment this$0;

    public CourseSubFragment$UnenrollAction(CourseSubFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void onClick(View v) {
        this$0.binding.unenrollOverlay.animate()
                .alpha(0f)
                .setDuration(300L)
                .setListener(new RatingDialogAnimatorListener(this));
    }
}
