/*
 * Closes a bottom sheet on click: modes 0 and 1 dismiss it, and any other mode cancels it.
 */
package com.valmerix.activity

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissClickListener3(val dialog: BottomSheetDialog, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 ->{
                val d = dialog
                val d1=d
                d1.dismiss()
            }
            1 ->{
                val d = dialog
                val u=d
                u.dismiss()
            }
            else -> {
                val d = dialog
                val u=d
                // cancel() also fires the dialog's cancel listener before dismissing, which
                // dismiss() does not.
                u.cancel()
            }
        }
    }
}
