package com.valmerix.adapterk

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * Touches on a text card's web view: a quick press and release counts as a tap on the card, which
 * goes to the adapter's flashCardClickListener with the card's position.
 */
class FlashCardTouchListener(private val adapter: FlashCardAdapter, private val position: Int) : View.OnTouchListener {
    private var downTime = 0L

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            downTime = System.currentTimeMillis()
        } else if (event.action == MotionEvent.ACTION_UP &&
            System.currentTimeMillis() - downTime <= ViewConfiguration.getTapTimeout() + 50
        ) {
            adapter.flashCardClickListener.onItemClick(position)
        }
        return false
    }
}
