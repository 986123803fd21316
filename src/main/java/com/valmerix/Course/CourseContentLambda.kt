/*
 * Invoking an instance composes CourseScaffold with the activity's viewModel and a new
 * CourseCallbackHandler built from that same activity.
 */
package com.valmerix.Course

import androidx.compose.runtime.Composable
import com.valmerix.Course.ui.CourseScaffold

/**
 * Composable body for the course screen.
 */
class CourseContentLambda(val activity: CourseActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            CourseScaffold(activity.viewModel, CourseCallbackHandler(activity))
    }
}
