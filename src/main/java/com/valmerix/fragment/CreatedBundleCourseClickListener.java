package com.valmerix.fragment;

import android.view.View;

import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Course;
import com.valmerix.util.CourseNavigator;

/**
 * A tap on a course of the created-courses screen's bundle list opens that course.
 */
public final class CreatedBundleCourseClickListener implements ItemClickListener {
    public final CreatedCoursesFragment fragment;

    public CreatedBundleCourseClickListener(CreatedCoursesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, View view) {
        if (fragment.isAdded() && position > -1 && position < fragment.bundleCourses.size()) {
            Course course = (Course) fragment.bundleCourses.get(position);
            CourseNavigator.openCourse(fragment.getActivity(), course.getCourseId());
        }
    }
}
