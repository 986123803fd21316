/*
 * Wraps a PracticeSection call as a no-argument composable lambda, so it can be invoked later with
 * the section type, inflater and view model captured at construction.
 */
package com.valmerix.Course.ui

import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import com.valmerix.Course.CourseViewModeln

class PracticeSectionRestart(
    private val sectionType: Int,
    private val changedFlags: Int,
    private val inflater: LayoutInflater,
    private val viewModel: CourseViewModeln,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        PracticeSection(
            sectionType,
            inflater,
            viewModel
        )
    }
}
