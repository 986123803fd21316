/*
 * Draws a 270-degree arc that turns 8 degrees per frame. While spinning and visible, onDraw paints
 * the arc, advances the angle and asks for another frame, so the animation runs as a draw loop
 * with no separate timer. Starting and stopping only flip the flag and redraw; show and hide also
 * change visibility.
 */
package com.valmerix.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A spinning arc shown while a list loads; startSpinning/stopSpinning run and stop it. */
class ProgressWheel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#3F51B5")
    }
    private val bounds = RectF()
    private var angle = 0f
    /**
     * Starts true, so a freshly inflated wheel spins without a call to startSpinning.
     */
    private var spinning = true

    fun startSpinning() {
        spinning = true
        invalidate()
    }

    fun spin() = startSpinning()

    fun stopSpinning() {
        spinning = false
        invalidate()
    }

    fun show() {
        visibility = VISIBLE
        startSpinning()
    }

    fun hide() {
        stopSpinning()
        visibility = GONE
    }

    /** Wrapping content, the wheel is 40dp square, not the whole space its parent offers. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 40dp in pixels, for example 120 px at density 3. resolveSize lets an exact parent size,
        // or a smaller at-most limit, win over it.
        val size = (40 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = 4 * resources.displayMetrics.density
        paint.strokeWidth = stroke
        // The arc fits the smaller side of the padded area and is centred along the other side.
        // Half the stroke is inset on every side so the round-capped line stays inside. For
        // example, 120x120 with no padding and a stroke of 12 gives bounds from 6 to 114.
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        // Too small to draw a ring: nothing is drawn and no next frame is scheduled until
        // something else invalidates the view.
        if (size <= stroke) return
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2 + stroke / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2 + stroke / 2
        bounds.set(left, top, left + size - stroke, top + size - stroke)
        canvas.drawArc(bounds, angle, 270f, false, paint)
        if (spinning && visibility == VISIBLE) {
            // The modulo keeps the angle between 0 and 352 so it never grows without bound.
            angle = (angle + 8f) % 360f
            postInvalidateOnAnimation()
        }
    }
}
