/*
 * Closes a bottom sheet on click; mode 1 cancels it, which also fires any cancel listener, and
 * every other mode dismisses it.
 */
package com.valmerix.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogDismissClickListener(private val dialog: BottomSheetDialog, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> dialog.dismiss()
            1 -> dialog.cancel()
            else -> dialog.dismiss()
        }
    }
}
