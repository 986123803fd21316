package com.valmerix.Course.ui

import androidx.compose.ui.geometry.c
import androidx.compose.ui.layout.l

/**
 * Layout callback that keeps the first positive measured value in the shared defaultElevation.
 */
object CoordinatesWidthCapture : (l) -> Unit {
    override fun invoke(coordinates: l) {
        // Store the measured value only once, the first time it is positive.
        if (defaultElevation == 0.0f && c.d(com.payu.custombrowser.util.d.E(coordinates)) > 0.0f) {
            defaultElevation = c.d(com.payu.custombrowser.util.d.E(coordinates))
        }
    }
}
