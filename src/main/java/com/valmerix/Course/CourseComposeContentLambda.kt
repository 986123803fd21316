package com.valmerix.Course

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Wraps the course content in a composition local.
 */
class CourseComposeContentLambda(val activity: CourseActivity) : @Composable () -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun invoke() {
            // Disables the overscroll effect for the course screen content
            CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                CourseContentLambda(activity)()
            }
    }
}
