/*
 * Stops an enclosing parent from taking over drags inside the RecyclerView that move more sideways
 * than vertically, while never intercepting the events itself.
 */
package com.valmerix.fragment

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

// Keeps the parent from intercepting horizontal drags inside the RecyclerView
class HorizontalSwipeListener : RecyclerView.OnItemTouchListener {
    private var startX = 0f
    private var startY = 0f
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
            }
            MotionEvent.ACTION_MOVE -> {
                val distanceX = Math.abs(e.x - startX)
                val distanceY = Math.abs(e.y - startY)

                // Both distances are measured from the ACTION_DOWN point. For example, 30 px
                // across and 10 px down counts as horizontal, while equal distances do not.
                if (distanceX > distanceY) {
                    // Horizontal scrolling, prevent parent from intercepting
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                    return false
                }
            }
        }
        return false
    }

    /**
     * This is not reached here, because onInterceptTouchEvent always returns false.
     */
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
