/*
 * Latches a flag: a true emission sets the state true and false emissions are ignored, so it never
 * resets.
 */
package com.valmerix.Course.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class FlagCollector(private val state: MutableState<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            state.value = true
        }
    }
}
