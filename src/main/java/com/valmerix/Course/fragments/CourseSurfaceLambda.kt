/*
 * Supplies composable slot content that draws ChapterListSection inside a MaterialTheme, with
 * overscroll turned off. The view model and LayoutInflater are fixed when the object is built.
 */
package com.valmerix.Course.fragments

import android.view.LayoutInflater
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.valmerix.Course.CourseViewModeln
import com.valmerix.Course.ui.ChapterListSection

class CourseSurfaceLambda(
    private val viewModel: CourseViewModeln,
    private val inflater: LayoutInflater
) : @Composable () -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun invoke() {
        // Unlike the other slot lambdas, this one wraps its content in a MaterialTheme, so
        // ChapterListSection reads the default Material 3 colours, typography and shapes.
        MaterialTheme {
            // Overscroll effect is turned off for the content
            CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                // The first argument is always 0. The inflater and view model pass through
                // unchanged.
                ChapterListSection(
                    0,
                    inflater,
                    viewModel
                )
            }
        }
    }
}
