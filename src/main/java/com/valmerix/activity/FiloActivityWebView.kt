package com.valmerix.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.motion.widget.SwitchRunnable

/**
 * The partner doubt-solving page in a web view. It opens with the partner token passed as the
 * "partnerToken" extra (SwitchRunnable, kind 5, loads the page with it); the page closes the
 * screen through its "Android" interface.
 */
class FiloActivityWebView : AppCompatActivity() {
    var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = WebView(this)
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.webViewClient = WebViewClient()
        view.addJavascriptInterface(WebAppInterface(this), "Android")
        webView = view
        setContentView(view)
        val token = intent.getStringExtra("partnerToken") ?: ""
        Handler(Looper.getMainLooper()).post(SwitchRunnable(5, token, this))
    }

    override fun onBackPressed() {
        val view = webView
        if (view != null && view.canGoBack()) view.goBack() else super.onBackPressed()
    }

    /** What the partner page may call: close this screen. */
    class WebAppInterface(val activity: FiloActivityWebView) {
        @JavascriptInterface
        fun closeScreen() {
            Handler(Looper.getMainLooper()).post(androidx.credentials.playservices.d(this, 2))
        }
    }
}
