package com.valmerix.Course.ui

import androidx.compose.runtime.p0
import kotlinx.coroutines.flow.f

/**
 * Latches the flag: true sets it, false is ignored, so it is never cleared.
 */
class FlagCollector(private val state: p0<Boolean>) : f<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            state.value = true
        }
    }
}
