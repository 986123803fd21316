/*
 * Draws a circular progress ring: a full gray circle, a colored arc that starts at the top and
 * sweeps clockwise, and the percentage as centered text. Progress is held as sweep degrees, not
 * percent. setProgress converts a percent to degrees and animates toward it, and each animation
 * frame stores the value and invalidates so onDraw repaints. The color and width setters only
 * store the value and invalidate.
 */
package com.valmerix.util

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.valmerix.R
import kotlin.math.min

class CircularProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    companion object {
        const val defaultValue = 0
    }

    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Sweep in degrees, 0 to 360 for 0 to 100 percent.
     */
    private var progress = 0f

    private val startAngle = -90f
    private val fullSweep = 360f

    private var progressColor = Color.BLACK

    private var textColor = Color.BLACK

    private var strokeWidth = 20
    private val animationDuration = 400
    private val maxProgress = 100
    private val showText = true
    private val roundCap = true

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundPaint = Paint()
    private val bounds = RectF()

    init {
        backgroundPaint.isAntiAlias = true
        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.strokeWidth = strokeWidth.toFloat()
        // backgroundPaint's stroke width is set only here, from the initial 20; setProgressWidth
        // changes strokeWidth, which onDraw uses for the inset and the progress paint.
        backgroundPaint.color = ContextCompat.getColor(context, R.color.gray)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        viewWidth = width
        viewHeight = height

        // draw arc
        val angle = 360

        // The arc is inset by strokeWidth on every side. For a 200x200 view with stroke 20,
        // size is 160 and the rect is (20, 20, 180, 180).
        val size = min(viewWidth, viewHeight) - strokeWidth * 2
        val arcRect = RectF(
            strokeWidth.toFloat(),
            strokeWidth.toFloat(),
            (strokeWidth + size).toFloat(),
            (strokeWidth + size).toFloat()
        )
        canvas.drawArc(arcRect, 0f, angle.toFloat(), false, backgroundPaint)

        // progressPaint is reused for the text below, which changes its color and stroke width, so
        // the arc settings are applied again on every draw before the arc.
        with(progressPaint) {
            color = progressColor
            strokeWidth = this@CircularProgressBar.strokeWidth.toFloat()
            isAntiAlias = true
            strokeCap = if (roundCap) Paint.Cap.ROUND else Paint.Cap.BUTT
            style = Paint.Style.STROKE
        }

        val progressSweep = progress
        canvas.drawArc(arcRect, startAngle, progressSweep, false, progressPaint)

        // draw text in the center of the Circle
        if (showText) {
            with(progressPaint) {
                // For a 200-pixel square view the text size is 40.
                textSize = min(viewWidth, viewHeight) / 5f
                textAlign = Paint.Align.CENTER
                strokeWidth = 0f
            }

            progressPaint.color = textColor

            val canvasX: Int = canvas.width / 2
            var canvasY = (canvas.height / 2).toFloat()

            // ascent is negative and descent positive, so subtracting their average moves the
            // baseline down and centers the glyphs on the middle.
            canvasY -= (progressPaint.descent() + progressPaint.ascent()) / 2

            // Degrees are turned back into a truncated percent: a sweep of 180 shows 50%, and
            // 179.9 mid-animation shows 49%.
            canvas.drawText(
                "${(progress * maxProgress / fullSweep).toInt()}%", canvasX.toFloat(), canvasY.toInt().toFloat(), progressPaint
            )
        }
    }

    fun setProgressColor(color: Int) {
        progressColor = color
        invalidate()
    }

    fun setProgressWidth(newWidth: Int) {
        strokeWidth = newWidth
        invalidate()
    }

    fun setTextColor(color: Int) {
        textColor = color
        invalidate()
    }

    fun setProgress(newProgress: Int) {
        // The animation runs from the current sweep, even mid-animation, to the target in degrees:
        // setProgress(25) ends at 90.
        val animator = ValueAnimator.ofFloat(
            progress,
            (fullSweep / maxProgress) * newProgress
        )
        animator.interpolator = DecelerateInterpolator()
        animator.duration = animationDuration.toLong()
        animator.addUpdateListener(this::onProgressUpdated)
        animator.start()
    }

    private fun onProgressUpdated(animator: ValueAnimator) {
        progress = animator.animatedValue as Float
        invalidate()
    }
}
