/*
 * Closes a bottom sheet dialog when clicked, with the action chosen by the actionType given at
 * construction. Most codes just dismiss the dialog; code 2 passes the click on, and code 3 also
 * opens the saved list screen.
 */
package com.valmerix.activity

import android.content.Intent
import android.view.View
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.util.PopupUtil

class BottomSheetClickListener(@JvmField val dialog: com.google.android.material.bottomsheet.BottomSheetDialog, @JvmField val actionType: Int): View.OnClickListener {

    override fun onClick(view: View?) {
        when(actionType) {
            0 -> {
                dialog.dismiss()
            }

            1 -> dialog.dismiss()

            2 -> {
                // Code 2 does not dismiss the dialog here; the dialog and the clicked view are
                // handed to AnalysisFragNewKot.
                AnalysisFragNewKot.onLevelPopupDismissClick(dialog, view)
            }

            3 -> {
                // The dialog is dismissed before the new activity starts, and the activity is
                // started from PopupUtil.appContext rather than from the dialog's context.
                dialog.dismiss()
                var intent = Intent(PopupUtil.appContext, MySavedListActivity::class.java)
                PopupUtil.appContext.startActivity(intent)
            }

            else -> {
                dialog.dismiss()
            }
        }
    }
}
