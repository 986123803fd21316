/*
 * Coroutine job that clears the view model's course details; setValue requires running on the main
 * thread.
 */
package com.valmerix.Course

import kotlinx.coroutines.CoroutineScope

class ClearCourseDetailsJob(private val viewModel: CourseViewModeln) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.courseDetails.setValue(null)
    }
}
