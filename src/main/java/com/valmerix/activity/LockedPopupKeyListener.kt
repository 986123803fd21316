/*
 * Handles the back key on the locked-content sheet by logging an event and closing the sheet.
 */
package com.valmerix.activity

import android.content.DialogInterface
import android.view.KeyEvent

/** Back on the locked-content sheet (shown non-cancelable) closes it. */
class LockedPopupKeyListener(private val fragment: AllDocsOfCourses) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        if (event.action == KeyEvent.ACTION_UP) {
            fragment.analytics.logEvent("DocVid_hdr_popup_locked_back", null)
            dialog.dismiss()
        }
        // Both the down and up events of back are consumed, and only the up closes the sheet, so
        // one press dismisses it once.
        return true
    }
}
