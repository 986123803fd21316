package com.valmerix.Course.ui

import androidx.compose.foundation.p0
import androidx.compose.runtime.e1
import kotlinx.coroutines.H
import kotlinx.coroutines.flow.g

/**
 * Effect body that watches a scroll condition and switches showFab on.
 */
class ScrollCollectEffect(
    private val scrollState: p0,
    private val showFab: androidx.compose.runtime.p0<Boolean>,
) : suspend (H) -> Unit {
    override suspend fun invoke(scope: H) {
        // Duplicate values are dropped before collecting, so the collector only sees changes.
        g.i(kotlinx.coroutines.flow.A(e1(ScrollIndexAboveTen(scrollState), null))).collect(FlagCollector(showFab))
    }
}
