/*
 * Drives the WebView that shows a document through the Google viewer page. Each finished load
 * hides the TTS card, the doc WebView and the PDF view, and shows the PDF WebView. A page height
 * of zero counts as a blank render and triggers a reload. The retry count lives in a Ref.IntRef
 * owned by the caller, so it persists across callbacks. Every URL navigation inside the page is
 * blocked.
 */
package com.valmerix.contentLearn

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlin.jvm.internal.Ref

class DocPageWebViewClient(
    private val activity: DocViewerActivity,
    private val retryCount: Ref.IntRef
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        Log.e(activity.logTag, "wvpdfcontetn " + " page finishedd__" + url)

        activity.getBinding().ttsCard.visibility = View.GONE


        activity.contentBinding?.docWebView!!.visibility = View.GONE
        activity.contentBinding?.pdfView!!.visibility = View.GONE
        activity.contentBinding?.pdfWebView!!.visibility = View.VISIBLE
        Log.e(
            activity.logTag, "wvpdfcontetn " + "  " + activity.contentBinding?.pdfWebView?.contentHeight
                    + "   " + url
        )
        // A zero contentHeight after loading means the viewer rendered nothing.
        if (activity.contentBinding?.pdfWebView?.contentHeight == 0) {
            // Retry loading the document up to 4 times while the page stays blank
            if (retryCount.element < 4) {
                // The counter is increased before the reload. Starting from 0, counts 0 to 3 give
                // four reloads, and a fifth blank finish reloads nothing.
                retryCount.element++
                activity.contentBinding?.pdfWebView?.loadUrl(
                    DocViewerActivity.buildGoogleViewerUrl(getContentDetails(activity)?.url ?: "")
                )
                Log.e(activity.logTag, "wvpdfcontetn" + url)
            }
        }
        // This runs on every finish, including the blank ones that trigger a retry.
        activity.showFeedbackCountDown(getContentDetails(activity))
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        Log.e(activity.logTag, "wvpdfcontetn " + " page started__" + url)
    }


    /**
     * Returning true cancels each link navigation, so the viewer cannot move away. The loadUrl
     * calls above do not pass through this method.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return true
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        return true
    }
}
