/*
 * Records the hit-test result of each touched WebView on the activity and feeds the event to its
 * gesture detector. Returning false leaves the WebView's own scrolling and click handling in
 * place.
 */
package com.valmerix.contentLearn

import android.view.MotionEvent
import android.view.View
import android.webkit.WebView

class WebViewTouchListener(private val activity: DocViewerActivity) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        activity.hitTestResult = (v as WebView).hitTestResult
        activity.gestureDetector.onTouchEvent(event)
        return false
    }

}
