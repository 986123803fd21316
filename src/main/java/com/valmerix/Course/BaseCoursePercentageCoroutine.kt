package com.valmerix.Course

import android.content.ContentResolver
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.CourseDetailsObject

/**
 * Writes the current sub-course's progress into its base course, then updates the stored
 * completion of the base course.
 */
suspend fun baseCoursePercentage(savedViewModel: CourseViewModeln, savedResolver: ContentResolver, percentage: Float) {
    var viewModel = savedViewModel
    val resolver = savedResolver
    var percentage = percentage
    val it = CourseViewModeln.getCourseFromDb(resolver, viewModel.baseCourseId)
    // Nothing is saved when the base course is not in the database.
    if (it == null) return
    if ((it.getSubCourses()?.size ?: 0) > 0) {
        val subCourses = it.getSubCourses()
        // Change of this sub-course's percentage; stays 0 when the course is not in the list
        var difference = 0.0f
        for (i in subCourses.indices) {
            val subCourse = subCourses[i]
            if (subCourse.getCourseId() == viewModel.courseId) {
                // A markedCompleted with no value yet counts as not completed.
                subCourse.isMarkedCompleted = viewModel.isMarkedCompleted.value == true
                subCourse.attemptedScore = viewModel.attemptedScore.value?:0.0f
                // Example: stored 40 and new 55 give a difference of 15, which is passed up the
                // hierarchy.
                difference = percentage.toFloat() - subCourse.getCompletionPercentage()
                subCourse.setCompletionPercentage(percentage)
                subCourse.setCompletedCount(viewModel.viewedDocVid + viewModel.attemptedTests)
                // Total is documents plus videos plus tests, matching completed count as viewed
                // docs and videos plus attempted tests.
                subCourse.setTotalCount((subCourse.getDocCount() + subCourse.getVideoCount()) + subCourse.getTestCount())
                subCourses[i] = subCourse
                break
            }
        }
        it.setSubCourses(subCourses)
        // The hierarchy gets the difference only for courses not marked completed; a null
        // markedCompleted counts as not completed.
        if (viewModel.isMarkedCompleted.value != true) {
            viewModel.updateHierarchy(it, resolver, difference, 0)
        }
        viewModel.saveCourseDetails(it, resolver)
    }
    // Runs even without sub-courses; every step is skipped safely when courseDetails or its base
    // course is null.
    var completion = viewModel.courseDetails.value
    completion?.getBaseCourse()?.isMarkedCompleted = viewModel.isMarkedCompleted.value == true
    completion?.getBaseCourse()?.setCompletionPercentage(percentage)
    completion?.getBaseCourse()?.viewedDOCVid = viewModel.viewedDocVid
    completion?.getBaseCourse()?.attemptedTests = viewModel.attemptedTests
    // Falls back to 0 when attemptedScore is null, like the sub-course path.
    completion?.getBaseCourse()?.attemptedScore = viewModel.attemptedScore.value?:0.0f
    viewModel.saveCourseCompletion(completion, resolver)
}
