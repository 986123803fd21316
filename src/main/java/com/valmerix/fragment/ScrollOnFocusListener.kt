/*
 * Focus listener that, when its view gains focus, smoothly scrolls the dialog's scroll view to 50
 * pixels past the scroll target's top, keeping the target in view.
 */
package com.valmerix.fragment

import android.util.Log
import android.view.View
import androidx.core.widget.NestedScrollView

class ScrollOnFocusListener(private val fragment: UpiDialogFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        Log.e("sasss", "asdas$hasFocus")
        if (hasFocus) {
            (fragment.binding.scrollView as NestedScrollView).smoothScrollTo(0, fragment.binding.scrollTarget.top + 50)
        }
    }
}
