/*
 * Closes the given bottom sheet on any click, and the report form uses it as its cancel action.
 */
package com.valmerix.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissSheetClickListener(private val dialog: BottomSheetDialog) :
    View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
