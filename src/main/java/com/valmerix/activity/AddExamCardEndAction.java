package com.valmerix.activity;

import android.view.View;

/** End of the add-exam card's slide-down on the course list: the card leaves the layout. */
public final class AddExamCardEndAction implements Runnable {
    public final CategoryCourseActivity activity;

    public AddExamCardEndAction(CategoryCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.addExamCard.setVisibility(View.GONE);
    }
}
