/*
 * Supplies composable slot content that draws ProgressListSection from a view model and a
 * LayoutInflater fixed at construction. Each call to invoke reuses those same fields.
 */
package com.valmerix.Course.fragments

import android.view.LayoutInflater
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.valmerix.Course.CourseViewModeln
import com.valmerix.Course.ui.ProgressListSection

class CourseBodyScaffoldLambda(
    private val viewModel: CourseViewModeln,
    private val inflater: LayoutInflater
) : @Composable () -> Unit {

    /**
     * The opt-in is required because LocalOverscrollConfiguration belongs to the experimental
     * foundation API.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun invoke() {
        // Overscroll effect is turned off for the content
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            // The first argument is always 0 here. The inflater and view model are passed on
            // unchanged.
            ProgressListSection(
                0,
                inflater,
                viewModel
            )
        }
    }
}
