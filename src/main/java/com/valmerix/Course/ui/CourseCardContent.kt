/*
 * Wraps a call to TestsSection in a composable function object, so the stored inflater, view model
 * and view type can be passed around as content and rendered later.
 */
package com.valmerix.Course.ui

import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import com.valmerix.Course.CourseViewModeln

class CourseCardContent(
    private val viewType: Int,
    private val changedBits: Int,
    private val inflater: LayoutInflater,
    private val viewModel: CourseViewModeln
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TestsSection(
            inflater,
            viewModel,
            viewType,
        )
    }
}
