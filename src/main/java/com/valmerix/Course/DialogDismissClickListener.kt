/*
 * Click listener that dismisses the given bottom sheet dialog; each clickType value, 0, 1 and any
 * other, takes the same dismissal path, so the type never changes the outcome.
 */
package com.valmerix.Course

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogDismissClickListener(
    private val dialog: BottomSheetDialog,
    private val clickType: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }

}
