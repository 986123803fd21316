package com.valmerix.util

import android.view.View

/** Takes the long press on a question or option web view, so its text cannot be selected and copied. */
class CopyTextLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean = true
}
