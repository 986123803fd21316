/*
 * Keeps horizontal drags inside a RecyclerView nested in a vertical scroller by stopping the
 * parent from intercepting once a move is wider than tall; it never consumes events itself.
 */
package com.valmerix.fragment

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class HorizontalScrollTouchListener : RecyclerView.OnItemTouchListener {
    var downX = 0f
    var downY = 0f

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> { downX = e.x; downY = e.y }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(e.x - downX)
                val dy = abs(e.y - downY)
                // For example, dx 30 and dy 10 locks the gesture to the list; equal distances do
                // not.
                if (dx > dy) rv.parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
