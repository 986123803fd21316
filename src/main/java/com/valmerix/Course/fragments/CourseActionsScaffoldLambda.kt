/*
 * Supplies composable content for a slot that shows the course details list for the given view
 * model, with the overscroll effect turned off.
 */
package com.valmerix.Course.fragments

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.valmerix.Course.CourseViewModeln
import com.valmerix.Course.ui.CourseDetailsList

class CourseActionsScaffoldLambda(
    private val viewModel: CourseViewModeln
) : @Composable () -> Unit {

    /**
     * The opt-in is required because LocalOverscrollConfiguration is an experimental foundation
     * API.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun invoke() {
        // Overscroll effect is turned off for the content
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            CourseDetailsList(
                viewModel
            )
        }
    }
}
