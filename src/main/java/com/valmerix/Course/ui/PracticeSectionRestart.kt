package com.valmerix.Course.ui

import android.view.LayoutInflater
import androidx.compose.runtime.i
import com.valmerix.Course.CourseViewModeln
import kotlinx.coroutines.L

/**
 * Restart lambda for the practice section; it reuses the captured arguments and sets bit 1 in the
 * flags.
 */
class PracticeSectionRestart(
    private val sectionType: Int,
    private val changedFlags: Int,
    private val inflater: LayoutInflater,
    private val viewModel: CourseViewModeln,
) : (i, Int) -> Unit {

    override fun invoke(composer: i, changed: Int) {
        PracticeSection(
            sectionType,
            L.I(changedFlags or 1),
            inflater,
            composer,
            viewModel
        )
    }
}
