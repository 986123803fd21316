package com.valmerix.adapter

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The cancel button of a sheet (the report-issue sheet): closes it. */
class DismissSheetListener(private val sheet: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.dismiss()
    }
}
