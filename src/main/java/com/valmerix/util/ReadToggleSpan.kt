package com.valmerix.util

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** The "Read More.." / "Read Less" link of an [ExpandableTextView]: a tap flips it and lays the text out again. */
class ReadToggleSpan(private val textView: ExpandableTextView) : ClickableSpan() {
    override fun onClick(widget: View) {
        textView.expanded = !textView.expanded
        textView.showTruncatedText()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.isFakeBoldText = true
    }
}
