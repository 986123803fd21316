package com.valmerix.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Course;
import com.valmerix.util.CourseNavigator;

import java.util.List;

/**
 * A tap on a course of a list that the screen already holds (its enrolled or created courses):
 * opens that course.
 */
public final class CourseListClickListener implements ItemClickListener {
    public final Fragment fragment;
    public final List<?> courses;

    public CourseListClickListener(Fragment fragment, List<?> courses) {
        this.fragment = fragment;
        this.courses = courses;
    }

    @Override
    public void onItemClick(int position, View view) {
        if (!fragment.isAdded() || position < 0 || position >= courses.size()) {
            return;
        }
        Course course = (Course) courses.get(position);
        CourseNavigator.openCourse(fragment.getActivity(), course.getCourseId());
    }
}
