/*
 * Clickable span that rebuilds a TextView's expandable text when tapped, through
 * CommonUtil.setExpandableText: with -1 and no label when expanded is true, otherwise with
 * collapsedMaxLines and a ...more label.
 */
package com.valmerix.util

import android.view.View
import android.widget.TextView

class ExpandableTextSpan(private val expanded: Boolean, private val textView: TextView, private val underlined: Boolean, private val collapsedMaxLines: Int) : BaseClickableSpan() {

    init {
        stylingEnabled = false
    }
    override fun onClick(widget: View) {
        if (expanded) {
            // Both branches first restore the full text from the tag and redraw, so
            // setExpandableText always starts from the untrimmed string.
            textView.layoutParams = textView.layoutParams
            textView.setText(textView.tag.toString(), TextView.BufferType.SPANNABLE)
            textView.invalidate()
            CommonUtil.setExpandableText(textView, -1, "", false, underlined)
        } else {
            textView.layoutParams = textView.layoutParams
            textView.setText(textView.tag.toString(), TextView.BufferType.SPANNABLE)
            textView.invalidate()
            CommonUtil.setExpandableText(textView, collapsedMaxLines, "...more", true, underlined)
        }
    }
}
