package com.valmerix.activity;

import android.view.View;

/** Ends the add-exam card's slide-down: the card's shadow hides, as AddExamCardEndAction hides the card. */
public final class ShadowViewEndAction implements Runnable {
    public final CategoryCourseActivity activity;

    public ShadowViewEndAction(CategoryCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.shadowView.setVisibility(View.GONE);
    }
}
