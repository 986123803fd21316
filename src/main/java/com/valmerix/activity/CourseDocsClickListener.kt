package com.valmerix.activity

import android.text.TextUtils
import android.view.View
import com.valmerix.callback.ItemClickListener

/**
 * A course picked in the all-documents screen's course list (kind 1): the screen remembers its
 * name and loads that course's documents. Positions outside the filtered list are ignored.
 */
class CourseDocsClickListener(private val fragment: AllDocsOfCourses, private val kind: Int) : ItemClickListener {
    override fun onItemClick(position: Int, view: View?) {
        val courses = fragment.filteredCourses
        if (position < 0 || position >= courses.size) return
        val course = courses[position]
        val courseId = if (!TextUtils.isEmpty(course.courseId)) course.courseId else course.id
        fragment.courseName = course.name ?: ""
        fragment.analytics.logEvent("AllDocs_course_click", null)
        fragment.loadDocsForCourse(courseId ?: "")
    }
}
