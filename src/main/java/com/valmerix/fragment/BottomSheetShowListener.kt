/*
 * Makes a shown BottomSheetDialog's sheet container transparent and opens it fully expanded. It
 * only works as the show listener of a BottomSheetDialog, since onShow casts to that type, and it
 * does nothing if the design_bottom_sheet view is not found.
 */
package com.valmerix.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.view.View

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface) {
        val bsd = dialogInterface as BottomSheetDialog
        val bottomSheetInternal =
            bsd.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheetInternal?.setBackgroundColor(Color.TRANSPARENT)
        if (bottomSheetInternal != null) {
            BottomSheetBehavior.from(bottomSheetInternal).state =
                BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
