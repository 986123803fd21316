/*
 * Dismisses the bottom sheet held in the AtomicReference when Back is pressed, reading the
 * reference at key time.
 */
package com.valmerix.payment.ui

import android.content.DialogInterface
import android.view.KeyEvent
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.concurrent.atomic.AtomicReference

class KeyDismissListener(private val dialog: AtomicReference<BottomSheetDialog?>) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.dialog.get()!!.dismiss()
        }
        // Returns true for every key, so the dialog itself never receives key events, and Back
        // calls dismiss on both down and up.
        return true
    }
}
