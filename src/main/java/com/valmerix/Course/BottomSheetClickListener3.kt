/*
 * Handles a bottom-sheet click by action code. Code 1 passes the dialog and clicked view to
 * ContentDisplayActivity.onBottomSheetClick. Every other code, including 0 and 2, just dismisses
 * the dialog.
 */
package com.valmerix.Course

import android.view.View
import com.valmerix.activity.ContentDisplayActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetClickListener3(private val bottomSheetDialog: BottomSheetDialog, private val action: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> bottomSheetDialog.dismiss()
            1 -> {
                ContentDisplayActivity.onBottomSheetClick(bottomSheetDialog, v)
            }
            2 -> bottomSheetDialog.dismiss()
            else -> bottomSheetDialog.dismiss()
        }
    }
}
