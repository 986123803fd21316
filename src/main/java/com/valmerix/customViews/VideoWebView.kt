package com.valmerix.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView

/**
 * The content screen's video player web view. [videoCapture] is the full-screen view that the page's
 * player hands over while it plays full screen (null otherwise); [jsFullScreen] asks the page's
 * player to enter or leave full screen.
 */
class VideoWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    var videoCapture: View? = null

    fun jsFullScreen(enter: Boolean) {
        val script = if (enter) {
            "(function(){var e=document.querySelector('iframe,video');if(e&&e.requestFullscreen){e.requestFullscreen();}})()"
        } else {
            "(function(){if(document.fullscreenElement&&document.exitFullscreen){document.exitFullscreen();}})()"
        }
        evaluateJavascript(script, null)
    }
}
