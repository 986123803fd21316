/*
 * Shows a single URL in a WebView with a download button. The layout is inflated by hand, and both
 * required child views are checked before use. The page URL comes from the "url" extra, and the
 * "baseurl" extra goes to the button's click listener with id 1. The WebView client blocks
 * navigation started inside the page, and it reloads once if the first load finishes with zero
 * content height.
 */
package com.valmerix.Course


import androidx.viewbinding.ViewBindings
import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.valmerix.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.analytics.FirebaseAnalytics

class LoadUrlActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = layoutInflater.inflate(R.layout.activity_loadurl, null, false)
        // missingViewId always holds the id being looked up, so the exception at the end names
        // whichever lookup failed first: bbDownload, then wvPage.
        var missingViewId = R.id.bbDownload
        val bbDownload = ViewBindings.findChildViewById(view, missingViewId) as FloatingActionButton?
        if (bbDownload != null) {
            missingViewId = R.id.wvPage
            val wvPage = ViewBindings.findChildViewById(view, missingViewId) as WebView?
            if (wvPage != null) {
                // The root must be a RelativeLayout; any other root type throws here.
                setContentView((view as RelativeLayout))
                bbDownload.setOnClickListener(ActionClickListener4(1,
                    (this.intent.extras as Bundle?)?.getString("baseurl"), (this)))
                // Missing extras or a missing key give an empty string, so the !! at loadUrl
                // cannot throw.
                var url: String? = (this.intent.extras as Bundle?)?.getString("url").orEmpty()
                FirebaseAnalytics.getInstance(this@LoadUrlActivity)
                    .logEvent("CourseScr_Certificate_View", null)
                wvPage.webViewClient = LoadUrlWebViewClient(wvPage)
                val webSettings = wvPage.getSettings()
                webSettings.setJavaScriptEnabled(true)
                webSettings.setSupportZoom(true)
                webSettings.setDisplayZoomControls(false)
                webSettings.setBuiltInZoomControls(true)
                wvPage.setScrollbarFadingEnabled(false)
                wvPage.loadUrl(url!!)
                Log.e("ppp", "__lod_$url")
                return
            }
        }
        // This point is reached only when one of the two lookups returned null.
        val missingId = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    class LoadUrlWebViewClient(private val webView: WebView) : WebViewClient() {
        /**
         * The flag lives in the client, and one client is made per onCreate, so each created
         * activity retries its page at most once.
         */
        private var reloaded = false

        override fun onPageStarted(view: WebView, url: String?, facIcon: Bitmap?) {
            Log.e("ppp", "__start_$url")
        }

        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(webView: WebView, request: WebResourceRequest): Boolean {
            // Returning true cancels link clicks and redirects inside the page. The initial
            // loadUrl call from code is not routed through this method.
            return true
        }

        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            return true
        }

        override fun onPageFinished(view: WebView, url: String?) {
            Log.e("ppp", "__finish_$url")
            // The WebView is made visible whenever a load finishes, whatever its content height.
            webView.visibility = View.VISIBLE
            // A page that finished with zero content height is loaded again, a single time only.
            if (webView.contentHeight == 0 && !reloaded) {
                reloaded = true
                webView.loadUrl(url!!)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
