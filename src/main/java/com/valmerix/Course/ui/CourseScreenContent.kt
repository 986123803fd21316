package com.valmerix.Course.ui

import androidx.compose.foundation.p0
import androidx.compose.runtime.E
import androidx.compose.runtime.Y
import androidx.compose.runtime.i
import androidx.compose.runtime.j1
import com.valmerix.Course.CourseViewModeln
import kotlin.jvm.internal.C
import kotlinx.coroutines.H

/**
 * Screen root: the main content, plus the bottom bar once the list has scrolled far enough.
 */
class CourseScreenContent(private val viewModel: CourseViewModeln) : (i, Int) -> Unit {
    override fun invoke(composer: i, changed: Int) {
        if ((changed and 11) != 2 || !composer.o()) {
            val runtimeMarker = E.a_4
            val scrollState: p0 = C.v(composer)
            composer.e(-492369756)
            // First composition finds the empty slot, creates the showFab state once and remembers
            // it.
            var showFabSlot = composer.f()
            val emptySlot = i.a.a
            if (showFabSlot == emptySlot) {
                showFabSlot = androidx.appcompat.widget.j.H(false, j1.a)
                composer.y(showFabSlot)
            }
            composer.B()
            val showFab = showFabSlot as androidx.compose.runtime.p0<Boolean>
            composer.e(511388516)
            // Either key changing forces a new effect, so it never watches a stale scroll state or
            // flag.
            val keysChanged = composer.D(scrollState) or composer.D(showFab)
            var effectSlot = composer.f()
            if (keysChanged || effectSlot == emptySlot) {
                effectSlot = ScrollCollectEffect(scrollState, showFab)
                composer.y(effectSlot)
            }
            composer.B()
            // Effect keyed on scrollState; it restarts only when that instance changes.
            Y.c(composer, scrollState, effectSlot as suspend (H) -> Unit)
            MainScreen(viewModel, scrollState, composer, 8)
            // showFab only ever becomes true, so once shown the bottom bar stays.
            if (showFab.value) {
                BottomBar(viewModel, composer, 8)
            }
        } else {
            composer.t()
        }
    }
}
