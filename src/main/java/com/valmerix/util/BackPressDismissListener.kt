/*
 * Dialog key listener that, when the back key is released, dismisses the bottom sheet dialog held
 * by RatingUtils, notifies its optional back-press listener and consumes the event; other keys
 * pass through.
 */
package com.valmerix.util

import android.content.DialogInterface
import android.util.Log
import android.view.KeyEvent

class BackPressDismissListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK &&
            event.action == KeyEvent.ACTION_UP) {
            Log.d("backpressh added", "true")
            RatingUtils.bottomSheetDialog!!.dismiss()
            RatingUtils.backPressListener?.onBackPressHandled()
            return true
        }
        return false
    }
}
