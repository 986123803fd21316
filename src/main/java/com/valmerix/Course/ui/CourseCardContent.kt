package com.valmerix.Course.ui

import android.view.LayoutInflater
import androidx.compose.runtime.i
import com.valmerix.Course.CourseViewModeln
import kotlinx.coroutines.L

class CourseCardContent(
    private val viewType: Int,
    private val changedBits: Int,
    private val inflater: LayoutInflater,
    private val viewModel: CourseViewModeln
) : Function2<i, Int, Unit> {
    override fun invoke(composer: i, changed: Int) {
        // Bit 1 is always forced on in the flags passed down, whatever `changedBits` holds.
        val changedFlags = L.I(changedBits or 1)
        val inflater = inflater
        TestsSection(
            viewType,
            changedFlags,
            inflater,
            composer,
            viewModel,
        )
    }
}
