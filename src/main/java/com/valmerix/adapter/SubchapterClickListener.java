/*
 * Handles a tap on a chapter card: it navigates to the test discussion destination with the
 * chapter id, course id and course name, then has the hosting DiscusQuestionsActivity show the
 * course-wise questions heading.
 */
package com.valmerix.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.valmerix.R;
import com.valmerix.datamodels.Course;
import com.valmerix.ui.activities.DiscusQuestionsActivity;

import java.util.List;

public final class SubchapterClickListener implements View.OnClickListener {
    public final SubchapterAdapter adapter;
    public final int position;

    public SubchapterClickListener(SubchapterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        NavController navController = androidx.navigation.Navigation.findNavController(view);
        Bundle bundle = new Bundle();
        SubchapterAdapter adapter = this.adapter;
        List<Course> courses = adapter.courses;
        int position = this.position;
        // The position was captured at bind time, and the chapter is read from courses as the list
        // stands at click time.
        bundle.putString("chapterid", courses.get(position).getId());
        bundle.putString("courseId", adapter.courseId);
        bundle.putString("courseName", adapter.courses.get(position).getName());
        // Navigation runs before the cast below; adapter.context must be a
        // DiscusQuestionsActivity, or the cast throws ClassCastException after the navigation has
        // happened.
        navController.navigate(R.id.action_chapterWiseTestsFragment_to_testDiscussionFragment, bundle);
        ((DiscusQuestionsActivity) adapter.context).showCourse(null, "Course wise questions");
    }
}
