package com.valmerix.viewPagerLooping

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * Hands page events to [listener] with the original adapter's positions (the end copies report
 * the real page they copy); [originalAdapter] gives the adapter at event time.
 */
class ListenerWrapper(
    private val listener: ViewPager.OnPageChangeListener,
    private val originalAdapter: () -> PagerAdapter?
) : ViewPager.OnPageChangeListener {

    private fun real(position: Int): Int {
        val count = originalAdapter()?.count ?: 0
        if (count <= 1) return position
        return when (position) {
            0 -> count - 1
            count + 1 -> 0
            else -> position - 1
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
        listener.onPageScrolled(real(position), positionOffset, positionOffsetPixels)

    override fun onPageSelected(position: Int) {
        val count = originalAdapter()?.count ?: 0
        // The end copies are left at once for the real pages; only real pages are reported.
        if (count > 1 && (position == 0 || position == count + 1)) return
        listener.onPageSelected(real(position))
    }

    override fun onPageScrollStateChanged(state: Int) = listener.onPageScrollStateChanged(state)
}
