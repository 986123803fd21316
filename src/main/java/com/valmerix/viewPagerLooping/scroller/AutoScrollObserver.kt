/*
 * Keeps a delayed scroll task scheduled for a view pager in step with the host lifecycle. On
 * resume, when autoScrollEnabled is true, any pending task is removed and the task is posted again
 * after delayMillis. On pause, stopScroll removes it. The page-change and attach-state listeners
 * registered in init each receive this observer.
 */
package com.valmerix.viewPagerLooping.scroller

import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.ViewPager
import com.valmerix.activity.ViewActionRunnable
import com.valmerix.util.ViewPagerCustomDuration

class AutoScrollObserver(
    viewPager: ViewPagerCustomDuration,
    lifecycle: Lifecycle?,
    val delayMillis: Long
) : LifecycleObserver {
    val viewPager: ViewPager = viewPager
    var autoScrollEnabled: Boolean = true
    var currentPage: Int = 0
    /**
     * The no-argument Handler uses the looper of the thread that constructs this observer.
     */
    val handler = Handler()

    val scrollTask = ViewActionRunnable(this, 1)

    init {
        viewPager.addOnPageChangeListener(PageChangeListener(this))

        viewPager.addOnAttachStateChangeListener(AttachStateChangeListener(this))

        // With a null lifecycle no pause or resume events arrive, so this class never posts the
        // task itself.
        lifecycle?.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        stopScroll()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        if (autoScrollEnabled) {
            // Drop any pending scroll before scheduling a fresh one
            stopScroll()
            handler.postDelayed(scrollTask, delayMillis)
        }
    }

    fun stopScroll() {
        handler.removeCallbacks(scrollTask)
    }
}
