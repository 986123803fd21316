/*
 * Bridges LiveData into Compose state so composables recompose whenever the LiveData emits.
 */
package com.valmerix.Course.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** The LiveData's value as Compose state, observed while the composition's lifecycle owner is alive. */
@Composable
fun <T> LiveData<T>.observeAsState(): State<T?> {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the LiveData, so a different source gets fresh state seeded with its current value,
    // so the first frame is not empty.
    val state = remember(this) { mutableStateOf(value) }
    // Re-subscribes when the LiveData or lifecycle owner changes; onDispose removes the old
    // observer so stale sources stop writing into the state.
    DisposableEffect(this, lifecycleOwner) {
        val observer = Observer<T> { state.value = it }
        observe(lifecycleOwner, observer)
        onDispose { removeObserver(observer) }
    }
    return state
}
