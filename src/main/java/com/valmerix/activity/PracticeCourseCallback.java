/*
 * Opens PracticeReviseActivity for the course tapped on the instructions screen's practise sheet,
 * reading the course list from the outer click listener's activity.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.view.View;

import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Course;

/**
 * A course on the instructions screen's practise sheet: opens its Practice & Revise chapters.
 */
public final class PracticeCourseCallback implements ItemClickListener {
    public final PracticeSessionClickListener outer;

    public PracticeCourseCallback(PracticeSessionClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(int position, View view) {
        TestInstructionsActivity activity = outer.activity;
        // Positions outside availableCourses are ignored, so the lookup below cannot throw an
        // index error.
        if (position < 0 || position >= activity.availableCourses.size()) {
            return;
        }
        Course course = activity.availableCourses.get(position);
        activity.analytics.logEvent("TestScr_prctSession_course_click", null);
        // The course id and title become the courseId and courseName extras; the analytics event
        // has already been logged before the screen starts.
        activity.startActivity(new Intent(activity, PracticeReviseActivity.class)
                .putExtra("courseId", course.getCourseId())
                .putExtra("courseName", course.getTitle()));
    }
}
