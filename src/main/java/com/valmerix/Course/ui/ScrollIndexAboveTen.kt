package com.valmerix.Course.ui

import androidx.compose.foundation.p0

/**
 * True once the scroll position read from scrollState passes 10; exactly 10 gives false.
 */
class ScrollIndexAboveTen(private val scrollState: p0) : () -> Boolean {
    override fun invoke(): Boolean {
        return this.scrollState.a_4.i() > 10
    }
}
