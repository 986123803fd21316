package com.valmerix.util

import android.text.style.URLSpan
import android.view.View
import com.valmerix.callback.LinkClickCallback

/** A link in an FAQ answer that reports its address to [callback] and then opens it as usual. */
class CallbackUrlSpan(private val callback: LinkClickCallback, span: URLSpan) : URLSpan(span.url) {
    override fun onClick(widget: View) {
        callback.onLinkClick(url)
        super.onClick(widget)
    }
}
