/*
 * Dismisses the given bottom sheet on click; both values of type take the same path.
 */
package com.valmerix.Course

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissDialogListener(
    @JvmField val dialog: BottomSheetDialog,
    @JvmField val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (type == 0) {
            dialog.dismiss()
        } else {
            dialog.dismiss()
        }
    }
}
