package com.valmerix.Course.ui

import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Layout callback that keeps the first positive measured value in the shared defaultElevation.
 */
object CoordinatesWidthCapture : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Store the measured value only once, the first time it is positive.
        if (defaultElevation == 0.0f && coordinates.size.width > 0) {
            defaultElevation = coordinates.size.width.toFloat()
        }
    }
}
