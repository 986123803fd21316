package com.valmerix.util

import android.text.TextPaint
import android.text.style.ClickableSpan

/** A clickable span that keeps the text's own look unless [stylingEnabled] (then: link colour, underline). */
abstract class BaseClickableSpan : ClickableSpan() {
    var stylingEnabled = true

    override fun updateDrawState(ds: TextPaint) {
        if (stylingEnabled) super.updateDrawState(ds)
    }
}
