/*
 * Makes the back key step back one level in a two-level bottom sheet. When the type list is
 * showing, back closes the sheet. Otherwise it hides the sub-type list, shows the type list again
 * and restores the title.
 */
package com.valmerix.fragment

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetKeyListener(
    learnRcvTypes: RecyclerView,
    learnRcvSubType: RecyclerView,
    learnTvTitle: TextView,
    bottomSheet: BottomSheetDialog
) : DialogInterface.OnKeyListener {
    private val primaryTitles = learnRcvTypes
    private val secondaryTitles = learnRcvSubType
    private val titleView = learnTvTitle
    private val bottomSheetDialog = bottomSheet

    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-up of back is consumed, and consuming it keeps the dialog from also running
        // its default back handling. Other keys and the down event return false.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            if (primaryTitles.visibility == View.VISIBLE) {
                bottomSheetDialog.dismiss()
                return true
            } else {
                // Back from the sub-type list returns to the type list
                secondaryTitles.visibility = View.GONE
                primaryTitles.visibility =  View.VISIBLE
                // This restores the heading of the type level after the sub-type level had
                // replaced it.
                titleView.text = "Practice & Revise"
                return true
            }
        } else {
            false
        }
    }
}
