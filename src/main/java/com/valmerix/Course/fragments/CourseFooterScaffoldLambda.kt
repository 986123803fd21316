/*
 * Supplies composable slot content that draws PracticeSection with a view model and a
 * LayoutInflater fixed at construction, with overscroll turned off.
 */
package com.valmerix.Course.fragments

import android.view.LayoutInflater
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.valmerix.Course.CourseViewModeln
import com.valmerix.Course.ui.PracticeSection

class CourseFooterScaffoldLambda(
    private val viewModel: CourseViewModeln,
    private val inflater: LayoutInflater
) : @Composable () -> Unit {

    /**
     * The opt-in is needed for LocalOverscrollConfiguration, which is an experimental foundation
     * API.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun invoke() {
        // Overscroll effect is turned off for the content
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            // Section type 0 draws the whole practice section.
            PracticeSection(
                0,
                inflater,
                viewModel
            )
        }
    }
}
