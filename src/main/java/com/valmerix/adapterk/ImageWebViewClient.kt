package com.valmerix.adapterk

import android.webkit.WebView
import android.webkit.WebViewClient

/** A flash card question's web view shows its text and images only: links inside are not followed. */
class ImageWebViewClient : WebViewClient() {
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = true
}
