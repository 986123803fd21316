package com.valmerix.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The selected-category header of SearchContentFragment's category sheet: tapping it keeps the
 * current category and closes the sheet (a pick from the list is what changes the search).
 */
class CategorySheetClickListener(
    val fragment: SearchContentFragment,
    val dialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (dialog.isShowing) dialog.dismiss()
    }
}
