/*
 * Records the press time on touch down and asks the activity to toggle its download button on
 * touch up, then lets the view handle every event and returns its result.
 */
package com.valmerix.contentLearn

import android.view.MotionEvent
import android.view.View
import java.util.concurrent.atomic.AtomicReference

class DocTouchListener(
    private val startClickTime: AtomicReference<Long?>,
    private val activity: DocViewerActivity
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            startClickTime.set(System.currentTimeMillis())
        } else if (event.action == MotionEvent.ACTION_UP) {
            activity.toggleDownloadButton()
        }
        return view.onTouchEvent(event)
    }
}
