/*
 * Click handler that closes the given bottom sheet: action codes 0 and 1 both call dismiss, while
 * any other code calls cancel, which also notifies the dialog's cancel listener before dismissing.
 */
package com.valmerix.Course

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetDismissListener(private val bottomSheetDialog: BottomSheetDialog, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> { // Dismiss action
                bottomSheetDialog.dismiss()
            }
            1 -> { // Dismiss action (same as action 0)
                bottomSheetDialog.dismiss()
            }
            else -> { // Default action
                bottomSheetDialog.cancel()
            }
        }
    }
}
