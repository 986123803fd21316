package com.valmerix.viewPagerLooping.scroller

import android.view.View

/** Stops the auto-scroll while the pager is off the window and starts it again when it comes back. */
class AttachStateChangeListener(private val observer: AutoScrollObserver) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        if (observer.autoScrollEnabled) {
            observer.stopScroll()
            observer.handler.postDelayed(observer.scrollTask, observer.delayMillis)
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        observer.stopScroll()
    }
}
