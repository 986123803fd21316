package com.valmerix.fragment;

import android.view.View;

import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Course;
import com.valmerix.util.CourseNavigator;

/**
 * A tap on one of the enrolled courses at the top of the explore screen opens that course.
 */
public final class ExploreEnrolledCourseListener implements ItemClickListener {
    public final ExploreCourseFragment fragment;

    public ExploreEnrolledCourseListener(ExploreCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, View view) {
        if (position > -1 && position < fragment.enrolledCourses.size()) {
            Course course = fragment.enrolledCourses.get(position);
            CourseNavigator.openCourse(fragment.getActivity(), course.getCourseId());
        }
    }
}
