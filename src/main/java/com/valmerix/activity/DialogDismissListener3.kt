/*
 * Dismisses the bottom sheet it was built with on every click; action 0 and every other action run
 * the same dismiss call.
 */
package com.valmerix.activity

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogDismissListener3(
    private val dialog: BottomSheetDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                dialog.dismiss()
            }


            else -> {
                dialog.dismiss()
            }
        }
    }
}
