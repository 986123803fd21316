package com.valmerix.activity;

import android.view.View;

/** The category package card of the course list does what its add-exam button does. */
public final class AddExamClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (v.getContext() instanceof CategoryCourseActivity) {
            ((CategoryCourseActivity) v.getContext()).addExamButton.performClick();
        }
    }
}
