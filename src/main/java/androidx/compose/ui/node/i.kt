/*
 * Returns a CompositionLocal's value for an h receiver from k.e(this).u, and throws
 * IllegalStateException unless j0().m_2 is set.
 */
@file:JvmName("i")

package androidx.compose.ui.node

import androidx.compose.runtime.B0

fun <T> h.a(
    compositionLocal: B0<T>
): T {
    if (!j0().m_2) {
        throw IllegalStateException("Cannot read CompositionLocal because the Modifier node is not currently attached.")
    }
    val compositionLocals = k.e(this).u
    return compositionLocals.a(compositionLocal)
}
