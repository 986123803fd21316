package com.valmerix.activity;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

/**
 * The stored list of recently opened course ids ("courseId_list", read through
 * DiscussTabViewModel): kept in the sub-course screen's recentIds.
 */
public final class DiscussObserver implements Observer<ArrayList<String>> {
    public final SubCourseActivity__ activity;

    public DiscussObserver(SubCourseActivity__ activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ArrayList<String> courseIds) {
        activity.recentIds.clear();
        if (courseIds != null) {
            activity.recentIds.addAll(courseIds);
        }
    }
}
