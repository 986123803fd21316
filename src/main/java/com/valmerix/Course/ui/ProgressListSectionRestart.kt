package com.valmerix.Course.ui

import android.view.LayoutInflater
import androidx.compose.runtime.i
import com.valmerix.Course.CourseViewModeln
import kotlinx.coroutines.L

/**
 * Recomposition restart lambda; OR-ing 1 into the saved flags forces the section to recompose.
 */
class ProgressListSectionRestart(private val sectionType: Int, private val changedFlags: Int, private val inflater: LayoutInflater, private val viewModel: CourseViewModeln) : (i, Int) -> Unit {
    override fun invoke(composer: i, changed: Int) {
        ProgressListSection(sectionType, L.I(changedFlags or 1), inflater, composer, viewModel)
    }
}
