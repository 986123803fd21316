/*
 * Image view that draws its bitmap through its own matrix and supports pinch zoom between minScale
 * and maxScale, plus dragging limited to the image's edges. onMeasure fits and centers the bitmap,
 * then records the leftover margins and the pan limits right and bottom. The inner ScaleListener
 * and the separate ZoomTouchListener both edit zoomMatrix and read these same fields. The two
 * listeners also share mode: a touch down sets 1, a pinch start sets 2, and a lift resets it to
 * DEFAULT_MODE. The fit divides by the bitmap size, so it is only meaningful once setImageBitmap
 * has stored that size.
 */
package com.valmerix.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

class ZoomFunctionality : AppCompatImageView {

    /**
     * Gesture state: 0 idle, 1 dragging, 2 zooming. Finger drags move the image only in state 1.
     */
    var mode = DEFAULT_MODE

    /**
     * Holds the 9 values read from zoomMatrix. It is allocated in setupZoom, and both listeners
     * reuse it.
     */
    lateinit var m: FloatArray

    val zoomMatrix = Matrix()

    /**
     * Half of the empty margin left on each axis after fitting; it is used to center the image and
     * to compute right and bottom.
     */
    var redundantXSpace: Float = 0f
    var redundantYSpace: Float = 0f

    /**
     * Measured view size and pan limits. right and bottom equal the scaled image size minus the
     * view size, so translation may go down to their negatives.
     */
    var width: Float = 0f
    var height: Float = 0f
    var right: Float = 0f
    var bottom: Float = 0f
    /**
     * Displayed image size at the fitted scale, before any pinch zoom.
     */
    var origWidth: Float = 0f
    var origHeight: Float = 0f

    var bmWidth: Float = 0f
    var bmHeight: Float = 0f

    var mScaleDetector: ScaleGestureDetector? = null

    var last: PointF = PointF()
    var start: PointF = PointF()

    /**
     * saveScale is the zoom relative to the fitted size, kept within minScale and maxScale;
     * setMaxZoom changes the upper bound.
     */
    var minScale = 1.0f
    var maxScale = 3.0f
    var saveScale = 1f

    constructor(context: Context) : super(context) {
        setupZoom()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupZoom()
    }

    fun setupZoom() {
        isClickable = true
        mScaleDetector = ScaleGestureDetector(context, ScaleListener())
        // This offset does not survive: setScale in onMeasure replaces the whole matrix.
        zoomMatrix.setTranslate(1f, 1f)
        m = FloatArray(9)
        imageMatrix = zoomMatrix
        scaleType = ImageView.ScaleType.MATRIX

        // Every touch goes through ZoomTouchListener, which passes it to mScaleDetector before
        // handling drags.
        setOnTouchListener(ZoomTouchListener(this))
    }

    /**
     * Example: a 1000x800 view and a 500x500 bitmap give scale = min(2, 1.6) = 1.6. The image is
     * drawn 800x800, so redundantXSpace is 100 and redundantYSpace is 0. That gives origWidth =
     * origHeight = 800, right = -200 and bottom = 0.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        width = View.MeasureSpec.getSize(widthMeasureSpec).toFloat()
        height = View.MeasureSpec.getSize(heightMeasureSpec).toFloat()

        //Fit to screen.
        val scale: Float
        scale =
            Math.min(width / bmWidth, height / bmHeight)
        zoomMatrix.setScale(scale, scale)
        imageMatrix = zoomMatrix
        // Each measure pass discards any pinch zoom and returns to the fitted view.
        saveScale = 1f

        // Center the image
        redundantYSpace = height - scale * bmHeight
        redundantXSpace = width - scale * bmWidth
        redundantYSpace /= 2.toFloat()
        redundantXSpace /= 2.toFloat()
        zoomMatrix.postTranslate(redundantXSpace, redundantYSpace)
        origWidth =
            width - 2 * redundantXSpace
        origHeight =
            height - 2 * redundantYSpace
        // This equals origWidth * saveScale - width, the amount by which the scaled image is wider
        // than the view; bottom is the same for height.
        right =
            width * saveScale - width - 2 * redundantXSpace * saveScale
        bottom =
            height * saveScale - height - 2 * redundantYSpace * saveScale
        // Assigned again so the view takes up the translation added since the last assignment.
        imageMatrix = zoomMatrix
    }

    override fun setImageBitmap(bm: Bitmap) {
        super.setImageBitmap(bm)
        bmWidth = bm.width.toFloat()
        bmHeight = bm.height.toFloat()
    }

    fun setMaxZoom(maxZoom: Float) {
        maxScale = maxZoom
    }

    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            // 2: zooming
            mode = 2
            return true
        }

        /**
         * Example: saveScale 2.8 with a factor of 1.2 gives 3.36, which is clamped to 3. The
         * factor becomes 3 / 2.8 ≈ 1.071, so the matrix grows exactly to the limit.
         */
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            var mScaleFactor = detector.scaleFactor
            val origScale = saveScale
            saveScale *= mScaleFactor
            if (saveScale > maxScale) {
                saveScale = maxScale
                mScaleFactor = maxScale / origScale
            } else if (saveScale < minScale) {
                saveScale = minScale
                mScaleFactor = minScale / origScale
            }

            // Limits are recomputed for the new scale before any edge correction uses them.
            right =
                width * saveScale - width - 2 * redundantXSpace * saveScale
            bottom =
                height * saveScale - height - 2 * redundantYSpace * saveScale

            // While the scaled image still fits the view on either axis, it zooms around the view
            // center; otherwise it zooms around the pinch focus.
            if (origWidth * saveScale <= width || origHeight * saveScale <= height) {
                zoomMatrix.postScale(
                    mScaleFactor,
                    mScaleFactor,
                    width / 2,
                    height / 2
                )
                // Shrinking can expose empty space, so translation is pulled back into the range
                // from minus the limit to 0.
                if (mScaleFactor < 1) {
                    zoomMatrix.getValues(m)
                    val x = m[Matrix.MTRANS_X]
                    val y = m[Matrix.MTRANS_Y]
                    // If the width fits, only the vertical offset is corrected; otherwise only the
                    // horizontal one is.
                    if (Math.round(origWidth * saveScale) < width) {
                        if (y < -bottom) {
                            zoomMatrix.postTranslate(0f, -(bottom + y))
                        } else if (y > 0) {
                            zoomMatrix.postTranslate(0f, -y)
                        }
                    } else if (x < -right) {
                        zoomMatrix.postTranslate(-(right + x), 0f)
                    } else if (x > 0) {
                        zoomMatrix.postTranslate(-x, 0f)
                    }
                }
            } else {
                zoomMatrix.postScale(
                    mScaleFactor,
                    mScaleFactor,
                    detector.focusX,
                    detector.focusY
                )
                zoomMatrix.getValues(m)
                val x = m[Matrix.MTRANS_X]
                val y = m[Matrix.MTRANS_Y]
                // In the overflowing case both axes are corrected, but again only while shrinking.
                if (mScaleFactor < 1) {
                    if (x < -right) {
                        zoomMatrix.postTranslate(-(right + x), 0f)
                    } else if (x > 0) {
                        zoomMatrix.postTranslate(-x, 0f)
                    }
                    if (y < -bottom) {
                        zoomMatrix.postTranslate(0f, -(bottom + y))
                    } else if (y > 0) {
                        zoomMatrix.postTranslate(0f, -y)
                    }
                }
            }
            return true
        }
    }

    companion object {

        const val DEFAULT_MODE = 0
    }

}
