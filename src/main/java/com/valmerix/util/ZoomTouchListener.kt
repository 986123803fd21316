/*
 * Handles dragging and tap detection for ZoomFunctionality, reading and writing its public fields
 * directly. Every event goes to the view's scale detector first. The current translation is then
 * read from zoomMatrix. In drag mode, a move shifts the image by the finger delta, clamped so that
 * translation stays between the negated right or bottom limit and zero. An axis on which the
 * scaled image is smaller than the view is locked. After every event the matrix is reapplied and
 * the view redrawn. The listener returns true so it keeps receiving the rest of the gesture.
 */
package com.valmerix.util

import android.graphics.Matrix
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

class ZoomTouchListener(val zoomView: ZoomFunctionality) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Running the detector first lets onScaleBegin set mode 2, so pinch moves are not treated
        // as drags.
        zoomView.mScaleDetector!!.onTouchEvent(event)
        zoomView.zoomMatrix.getValues(zoomView.m)
        val x = zoomView.m[Matrix.MTRANS_X]
        val y = zoomView.m[Matrix.MTRANS_Y]
        val curr = PointF(event.x, event.y)
        when (event.action) {

            MotionEvent.ACTION_DOWN -> {
                zoomView.last.set(event.x, event.y)
                zoomView.start.set(zoomView.last)
                // 1: dragging
                zoomView.mode = 1
            }

            // Example: y = -50, bottom = 100, deltaY = -80. Then y + deltaY = -130 is below -100,
            // so deltaY becomes -(y + bottom) = -50, which stops exactly at -100.
            MotionEvent.ACTION_MOVE -> if (zoomView.mode == 1) {
                var deltaX = curr.x - zoomView.last.x
                var deltaY = curr.y - zoomView.last.y
                val scaleWidth = Math.round(zoomView.origWidth * zoomView.saveScale).toFloat()
                val scaleHeight = Math.round(zoomView.origHeight * zoomView.saveScale).toFloat()
                when {
                    // The image is narrower than the view, so horizontal movement is dropped and
                    // only vertical movement is clamped.
                    scaleWidth < zoomView.width -> {
                        deltaX = 0f
                        if ((y + deltaY > 0) || (y + deltaY < -zoomView.bottom)) deltaY =
                            if (y + deltaY > 0) -y else -(y + zoomView.bottom)
                    }

                    scaleHeight < zoomView.height -> {
                        deltaY = 0f
                        if ((x + deltaX > 0) || (x + deltaX < -zoomView.right)) deltaX =
                            if (x + deltaX > 0) -x else -(x + zoomView.right)
                    }

                    else -> {
                        if ((x + deltaX > 0) || (x + deltaX < -zoomView.right)) deltaX =
                            if (x + deltaX > 0) -x else -(x + zoomView.right)
                        if ((y + deltaY > 0) || (y + deltaY < -zoomView.bottom)) deltaY =
                            if (y + deltaY > 0) -y else -(y + zoomView.bottom)
                    }
                }
                zoomView.zoomMatrix.postTranslate(deltaX, deltaY)
                zoomView.last.set(curr.x, curr.y)
            }

            MotionEvent.ACTION_UP -> {
                zoomView.mode = ZoomFunctionality.DEFAULT_MODE
                // A lift less than 3 pixels from the down point on both axes counts as a tap.
                val xDiff = abs(curr.x - zoomView.start.x).toInt()
                val yDiff = abs(curr.y - zoomView.start.y).toInt()
                if (xDiff < 3 && yDiff < 3) zoomView.performClick()
            }

            // Lifting one finger of a pinch ends zoom mode, and the remaining finger does not drag
            // until a new down.
            MotionEvent.ACTION_POINTER_UP -> zoomView.mode = ZoomFunctionality.DEFAULT_MODE
        }

        zoomView.imageMatrix = zoomView.zoomMatrix
        zoomView.invalidate()
        return true
    }
}
