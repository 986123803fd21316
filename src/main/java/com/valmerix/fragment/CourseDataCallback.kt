package com.valmerix.fragment

import com.valmerix.datamodels.Course
import com.valmerix.datamodels.CourseDetailsObject
import com.valmerix.util.CourseNavigator

/**
 * A learn-tab course click waits for the course's cached details, then opens the course once with
 * the picture and title the list already had. Later updates of the same details open nothing.
 */
class CourseDataCallback(
    private val fragment: LearnFragmentNew,
    private val course: Course,
    private val position: Int
) : (CourseDetailsObject?) -> Unit {
    private var opened = false

    override fun invoke(details: CourseDetailsObject?) {
        if (opened || !fragment.isAdded) return
        opened = true
        CourseNavigator.openCourse(
            position, fragment.requireActivity(), course.courseId, course.image, course.title, course.subjectCount
        )
    }
}
