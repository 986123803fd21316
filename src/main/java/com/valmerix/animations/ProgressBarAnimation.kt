package com.valmerix.animations

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

/**
 * Animates the progress of a progress bar from 0 up to [to].
 */
class ProgressBarAnimation(val progressBar: ProgressBar, val to: Float) : Animation() {

    /**
     * The start is fixed at 0, so each run fills the bar from empty.
     */
    val from: Float = 0F

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        super.applyTransformation(interpolatedTime, t)

        // This is a linear blend from from to to. With to = 80 and interpolatedTime 0.5 the bar is
        // set to 40.
        val value = from + (to - from) * interpolatedTime
        progressBar.progress = value.toInt()
    }
}
