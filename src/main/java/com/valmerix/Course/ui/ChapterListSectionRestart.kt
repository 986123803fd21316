package com.valmerix.Course.ui

import android.view.LayoutInflater
import androidx.compose.runtime.i
import com.valmerix.Course.CourseViewModeln
import kotlinx.coroutines.L

/**
 * Restart lambda for the chapter section; the saved flags get bit 1 set so recomposition is
 * forced.
 */
class ChapterListSectionRestart(private val sectionType: Int, private val changedFlags: Int, private val inflater: LayoutInflater, private val viewModel: CourseViewModeln) : (i, Int) -> Unit {
    override fun invoke(composer: i, changed: Int) {
        ChapterListSection(sectionType, L.I(changedFlags or 1), inflater, composer, viewModel)
    }
}
