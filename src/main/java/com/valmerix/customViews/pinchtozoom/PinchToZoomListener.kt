/*
 * Sent every touch on an ImageView, it switches the view to matrix scaling on first contact and
 * saves that view's matrix as the fitted base. Each event goes first to a ScaleGestureDetector,
 * whose onScale applies a clamped relative zoom around the pinch point. Afterwards, one-finger
 * moves pan the image while it is zoomed in. matrix, fitMatrix and scale are shared by both paths.
 */
package com.valmerix.customViews.pinchtozoom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView

/**
 * Pinch-to-zoom and drag for the ImageView it is set on (as its touch listener): the picture
 * scales between 1x and [maxScale] around the pinch point and can be moved while zoomed.
 */
class PinchToZoomListener(context: Context) : View.OnTouchListener {
    @JvmField
    var maxScale = 3f

    private val matrix = Matrix()
    private val fitMatrix = Matrix()
    private var scale = 1f
    private val last = PointF()
    private var dragging = false
    private var target: ImageView? = null

    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The total scale is clamped, and only the step from the old scale is applied. For
            // example, scale 2.5 with a factor of 1.5 gives 3.75, which is clamped to 3, so the
            // applied factor is 1.2.
            val wanted = (scale * detector.scaleFactor).coerceIn(1f, maxScale)
            val factor = wanted / scale
            scale = wanted
            matrix.postScale(factor, factor, detector.focusX, detector.focusY)
            // Returning to 1x resets to the fitted matrix, discarding any pan left over from the
            // zoomed state.
            if (scale == 1f) matrix.set(fitMatrix)
            target?.imageMatrix = matrix
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val image = v as? ImageView ?: return false
        // A different ImageView makes its current imageMatrix the new base for both matrix and
        // fitMatrix.
        if (target !== image) {
            target = image
            image.scaleType = ImageView.ScaleType.MATRIX
            matrix.set(image.imageMatrix)
            fitMatrix.set(matrix)
        }
        detector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                last.set(event.x, event.y)
                dragging = true
            }
            // A second finger ends dragging so the pinch doesn't also pan. Dragging resumes only
            // on the next ACTION_DOWN.
            MotionEvent.ACTION_POINTER_DOWN -> dragging = false
            // Panning needs one finger, no pinch in progress and a zoom above 1x. Each move shifts
            // by the distance since the last event.
            MotionEvent.ACTION_MOVE -> if (dragging && !detector.isInProgress && scale > 1f) {
                matrix.postTranslate(event.x - last.x, event.y - last.y)
                last.set(event.x, event.y)
                image.imageMatrix = matrix
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> dragging = false
        }
        // Consuming every event keeps the full gesture stream, including pointer-up events,
        // flowing to this listener and the detector.
        return true
    }
}
