/*
 * Wraps a ProgressListSection call as a no-argument composable lambda, capturing the section type,
 * inflater and view model it passes on.
 */
package com.valmerix.Course.ui

import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import com.valmerix.Course.CourseViewModeln

class ProgressListSectionRestart(private val sectionType: Int, private val changedFlags: Int, private val inflater: LayoutInflater, private val viewModel: CourseViewModeln) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ProgressListSection(sectionType, inflater, viewModel)
    }
}
