package com.valmerix.util

import android.view.View

/** Closes the attempt-test sheet PopupUtil is showing. */
class CloseSheetListener : View.OnClickListener {
    override fun onClick(v: View?) {
        PopupUtil.currentDialog?.dismiss()
    }
}
