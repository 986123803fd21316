package com.valmerix.activity

import kotlinx.coroutines.CoroutineScope

// Pushes the time reported by the web player into the view model's time flow.
class CurrentTimeEmitter(
    private val time: Int,
    private val activity: ContentDisplayActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The safe call skips the emit when the time flow is null, and the Int seconds are widened
        // to Long.
        activity.mContVModel.playerCurrentTime?.emit(time.toLong())
    }
}
