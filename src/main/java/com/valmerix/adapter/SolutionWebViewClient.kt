package com.valmerix.adapter

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.viewbinding.ViewBinding
import com.valmerix.util.CommonUtil

/**
 * Links inside a solution's or saved doubt's web view (SolutionAdapter, SaveDoubtListAdapter): the
 * app's own links open in the app; other links are not followed inside the row.
 */
class SolutionWebViewClient private constructor(private val context: Context?, private val source: String) : WebViewClient() {

    /** A solution row of the test result (position and row binding). */
    constructor(position: Int, binding: ViewBinding) : this(binding.root.context, "Solutions")

    /** A saved doubt's row. */
    constructor(adapter: SaveDoubtListAdapter) : this(adapter.context, "Saved Doubts")

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url == null) return true
        if (url.contains("learnhub.example")) {
            CommonUtil.openDeepLink(Uri.parse(url), context, source)
            return true
        }
        return !url.contains("learnhub-links.example")
    }
}
