/*
 * Holds a process-wide list of WebViews built on the application context, so they can be set up
 * ahead of use. When the list is empty, a call creates one with JavaScript and DOM storage
 * enabled. Otherwise it moves the first entry to the end after loading about:blank into it.
 */
package com.valmerix.util

import android.app.Activity
import android.webkit.WebView

object WebViewPool {
    val webViewPool = ArrayList<WebView>()

    fun prepareWebView(context: Activity) {
        if (webViewPool.isNotEmpty()) {
            val webView = webViewPool.removeAt(0)
            webView.loadUrl("about:blank")
            webViewPool.add(webView)
        } else {
            val webView = WebView(context.applicationContext)
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webViewPool.add(webView)
        }
    }
}
