/*
 * Turns a tap on a course row into a lookup of that course in the fragment's list, a call to the
 * host activity, and navigation that carries the course id.
 */
package com.valmerix.fragment;

import android.os.Bundle;

import androidx.navigation.Navigation;

import com.valmerix.R;
import com.valmerix.adapter.CourseListAdapter;
import com.valmerix.datamodels.Course;
import com.valmerix.ui.activities.DiscusQuestionsActivity;

/**
 * A course picked in the discuss-questions course list (CoursesForTestFragment): the toolbar shows
 * it and its chapter-wise tests open.
 */
public final class DiscussCourseClickListener implements CourseListAdapter.OnCourseClickListener {
    public final CoursesForTestFragment fragment;

    public DiscussCourseClickListener(CoursesForTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes fragment.courses directly, so the adapter must show that same list
        // in the same order. The next line also needs the host to be a DiscusQuestionsActivity, or
        // the cast throws.
        Course course = fragment.courses.get(position);
        ((DiscusQuestionsActivity) fragment.requireContext()).showCourse(course, course.getTitle());
        Bundle bundle = new Bundle();
        // The course id goes into the navigation arguments under the key "courseId".
        bundle.putString("courseId", course.getCourseId());
        // requireView throws if the fragment has no view at the time of the tap.
        Navigation.findNavController(fragment.requireView()).navigate(R.id.chapterWiseTestsFragment, bundle);
    }
}
