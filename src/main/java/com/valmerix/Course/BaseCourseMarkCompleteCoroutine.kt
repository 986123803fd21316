/*
 * Sets or clears the completed flag on one course inside a stored base course and writes the
 * result back. It loads the base course through the resolver by viewModel.baseCourseId. It then
 * searches childCourses and then courses for the entry whose id equals viewModel.courseId,
 * updating that entry's flag and saving the base course after each non-empty list. The first list
 * that holds the id also shifts the hierarchy progress once. Finally the flag is copied onto the
 * course in viewModel.courseDetails, which is saved too, and because the class is a suspend
 * (CoroutineScope) -> Unit, an instance can be passed straight to a coroutine launch.
 */
package com.valmerix.Course

import android.content.ContentResolver
import kotlinx.coroutines.CoroutineScope

class BaseCourseMarkCompleteCoroutine(private val viewModel: CourseViewModeln, private val resolver: ContentResolver, private val isMarkedCompleted: Boolean) : suspend (CoroutineScope) -> Unit {

    suspend fun run(){
        val baseCourse = CourseViewModeln.getCourseFromDb(resolver, viewModel.baseCourseId)
        // When no base course is found, the method returns early and none of the saves below
        // happen, including the course-details save at the end.
        if (baseCourse == null) {
            return
        }
        val childCourses = baseCourse.childCourses
        var hierarchyUpdated = false
        if ((childCourses?.size ?: 0) > 0) {
            val children = baseCourse.childCourses!!
            // Only the first entry with a matching id is changed, because the loop stops there.
            for (i in 0 until children.size) {
                if (children[i].id.equals(viewModel.courseId)) {
                    children[i].isMarkedCompleted = isMarkedCompleted
                    children[i] = children[i]
                    break
                }
            }
            baseCourse.childCourses = children
            // The delta is the share not yet completed: with completionPercent 40 it is 60, passed
            // as +60 when marking and -60 when unmarking; a null percent gives 100.
            val percent = 100.0f - (viewModel.completionPercent.value ?: 0.0f)
            // The hierarchy is updated only once, and only when an entry matched the target id.
            if (!hierarchyUpdated && children.any { it.id.equals(viewModel.courseId) }) {
                hierarchyUpdated = true
                if (isMarkedCompleted) {
                    viewModel.updateHierarchy(baseCourse, resolver, percent, 0)
                } else {
                    viewModel.updateHierarchy(baseCourse, resolver, -percent, 0)
                }
            }
            viewModel.saveCourseDetails(baseCourse,resolver)
        }
        val courses = baseCourse.courses
        if ((courses?.size ?: 0) > 0) {
            val allCourses = baseCourse.courses
            val allCoursesSize = allCourses!!.size
            for (j in 0 until allCoursesSize) {
                if (allCourses[j].id.equals(viewModel.courseId)) {
                    allCourses[j].isMarkedCompleted = isMarkedCompleted
                    allCourses[j] = allCourses[j]
                    break
                }
            }
            baseCourse.courses = allCourses
            val percent = 100.0f - (viewModel.completionPercent.value ?: 0.0f)
            // If the id already matched in childCourses, hierarchyUpdated is true here, so the
            // hierarchy is not shifted a second time.
            if (!hierarchyUpdated && allCourses.any { it.id.equals(viewModel.courseId) }) {
                hierarchyUpdated = true
                if (isMarkedCompleted) {
                    viewModel.updateHierarchy(baseCourse, resolver, percent, 0)
                } else {
                    viewModel.updateHierarchy(baseCourse, resolver, -percent, 0)
                }
            }
            viewModel.saveCourseDetails(baseCourse,resolver)
        }
        viewModel.baseCourseId
        viewModel.loadProgress.value.toString()

        val courseDetailsObject = viewModel.courseDetails.value
        val course = courseDetailsObject?.course
        if (course != null) {
            course.isMarkedCompleted = isMarkedCompleted
        }
        viewModel.saveCourseToDb(courseDetailsObject,resolver )
    }

    /** The form a click handler launches: the trailing argument is not used. */
    constructor(viewModel: CourseViewModeln, resolver: ContentResolver, isMarkedCompleted: Boolean, unused: Any?) :
        this(viewModel, resolver, isMarkedCompleted)

    /** Runs the update as a launched job. */
    override suspend fun invoke(scope: CoroutineScope) = run()
}
