package com.valmerix.adapter;

import android.view.View;

import com.valmerix.datamodels.Course;
import com.valmerix.util.CourseNavigator;

/**
 * A tap on a course card of CourseAdapter3 (course search, created courses): opens that course.
 */
public final class CourseCardClickListener implements View.OnClickListener {
    public final CourseAdapter3 adapter;
    public final Course course;

    public CourseCardClickListener(CourseAdapter3 adapter, Course course) {
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        CourseNavigator.openCourse(adapter.activity, course.getId());
    }
}
