/*
 * Click listener that dismisses the given bottom sheet for every action code except 1, which
 * instead passes the dialog and the clicked view to
 * ContentDisplayActivity.showReminderDismissAction29.
 */
package com.valmerix.Course

import android.view.View
import com.valmerix.activity.ContentDisplayActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetDismissListener2(
    private val dialog: BottomSheetDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                ContentDisplayActivity.showReminderDismissAction29(dialog, v)
            }
            2 -> {
                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }
}
