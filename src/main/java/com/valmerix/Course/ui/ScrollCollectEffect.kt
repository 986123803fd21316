/*
 * Watches, as a snapshot flow, whether the scroll offset is above 10 and feeds each change to a
 * FlagCollector on showFab. Collect suspends until the calling coroutine is cancelled.
 */
package com.valmerix.Course.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class ScrollCollectEffect(
    private val scrollState: ScrollState,
    private val showFab: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow(ScrollIndexAboveTen(scrollState)).distinctUntilChanged().collect(FlagCollector(showFab))
    }
}
