/*
 * Changes how long a ViewPager's page-change animation takes by using reflection to replace its
 * private scroller with one that scales every scroll duration. The swap happens once, during
 * construction. setScrollDurationFactor only changes the factor used by that replacement, so it
 * does nothing if the swap failed.
 */
package com.valmerix.util

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/** A ViewPager whose page-change animation runs [setScrollDurationFactor] times its normal length. */
class ViewPagerCustomDuration @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    private var scroller: ScrollerCustomDuration? = null

    init {
        try {
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            val interpolator = ViewPager::class.java.getDeclaredField("sInterpolator")
            interpolator.isAccessible = true
            // Reuses the pager's own static interpolator, so only the duration changes and the
            // easing curve stays the same.
            scroller = ScrollerCustomDuration(context, interpolator.get(null) as Interpolator?)
            field.set(this, scroller)
        } catch (e: Exception) {
            // the pager keeps its own scroller and normal speed
        }
    }

    fun setScrollDurationFactor(factor: Double) {
        scroller?.factor = factor
    }

    private class ScrollerCustomDuration(context: Context, interpolator: Interpolator?) : Scroller(context, interpolator) {
        var factor = 1.0

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            // With factor 2.0, a 600 ms scroll runs for 1200 ms. The product is truncated to an
            // Int, and a factor of 0.0 gives 0 ms.
            super.startScroll(startX, startY, dx, dy, (duration * factor).toInt())
        }
    }
}
