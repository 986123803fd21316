package com.valmerix.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * "Done" of CourseSearchFragment's category filter sheet. A pick in the list already applies the
 * category and searches again, so done only closes the sheet.
 */
class CategoryDialogClickListener(
    val fragment: CourseSearchFragment,
    val dialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (dialog.isShowing) dialog.dismiss()
    }
}
