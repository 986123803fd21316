package com.valmerix.viewPagerLooping.scroller

import androidx.viewpager.widget.ViewPager

/**
 * Keeps the auto-scroller in step with the pager: the shown page becomes its current page, a drag
 * stops the pending scroll, and settling schedules the next one.
 */
class PageChangeListener(private val observer: AutoScrollObserver) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        observer.currentPage = position
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager.SCROLL_STATE_DRAGGING -> observer.stopScroll()
            ViewPager.SCROLL_STATE_IDLE -> if (observer.autoScrollEnabled) {
                observer.stopScroll()
                observer.handler.postDelayed(observer.scrollTask, observer.delayMillis)
            }
        }
    }
}
