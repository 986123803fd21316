/*
 * Handles Back on a bottom sheet in two steps, keyed on whether the coupons list is visible. On
 * release while it is hidden, Back hides the courses list, shows the coupons list and resets
 * totalAmountView's text; once the coupons list is visible, Back dismisses the sheet.
 */
package com.valmerix.payment.ui

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetKeyListener(private val fragment: PlansPurchaseFragment, private val bottomSheetDialog: BottomSheetDialog) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Back first returns to the main list, then closes the sheet
        if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_UP && fragment.couponsRecyclerView!!.visibility != View.VISIBLE) {
            fragment.coursesRecyclerView!!.visibility = View.GONE
            fragment.couponsRecyclerView!!.visibility = View.VISIBLE
            fragment.totalAmountView!!.text = "Practice & Revise"
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_UP && fragment.couponsRecyclerView!!.visibility == View.VISIBLE) {
            bottomSheetDialog.dismiss()
            return true
        }
        // Key-down events and all other keys return false, so the dialog still handles them
        // normally.
        return false
    }
}
