/*
 * True when the scroll offset in pixels exceeds 10: an offset of 10 gives false and 11 gives true.
 */
package com.valmerix.Course.ui

import androidx.compose.foundation.ScrollState

class ScrollIndexAboveTen(private val scrollState: ScrollState) : () -> Boolean {
    override fun invoke(): Boolean {
        return this.scrollState.value > 10
    }
}
