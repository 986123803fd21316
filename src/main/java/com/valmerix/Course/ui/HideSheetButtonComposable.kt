package com.valmerix.Course.ui

import androidx.compose.foundation.layout.F
import androidx.compose.material3.m0
import androidx.compose.runtime.E
import androidx.compose.runtime.i

/**
 * Row content that shows the fixed text "Hide bottom sheet"; every other text style argument is
 * left at its default.
 */
object HideSheetButtonComposable : (F, i, Int) -> Unit {
    override fun invoke(rowScope: F, composer: i, changed: Int) {
        // Bits 81 with value 16 mean no input changed; only then may the call be skipped.
        if ((changed and 81) != 16 || !composer.o()) {
            val runtimeMarker = E.a_4
            m0.b(
                "Hide bottom sheet",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                131070
            )
        } else {
            composer.t()
        }
    }
}
