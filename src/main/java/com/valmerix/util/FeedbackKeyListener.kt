/*
 * Handles the back key for a dialog. On key-up of back, it notifies RatingUtils.backPressListener
 * if one is set, shows the given AlertDialog and consumes the event. Any other key or action
 * returns false.
 */
package com.valmerix.util

import android.app.AlertDialog
import android.content.DialogInterface
import android.util.Log
import android.view.KeyEvent

class FeedbackKeyListener(private val dialog: AlertDialog) : DialogInterface.OnKeyListener {
    override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            Log.d("backpress added", "true")
            if (RatingUtils.backPressListener != null) {
                RatingUtils.backPressListener!!.onBackPressHandled()
            }
            dialog.show()
            true
        } else
            false
    }
}
