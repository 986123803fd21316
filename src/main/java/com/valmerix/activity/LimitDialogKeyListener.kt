package com.valmerix.activity

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Back on the question screen's non-cancellable limit dialog: the dialog closes and the screen
 * is left, since its content cannot be used past the limit.
 */
class LimitDialogKeyListener(private val activity: QuestionActivity) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        if (event.action == KeyEvent.ACTION_UP) {
            dialog.dismiss()
            activity.finish()
        }
        return true
    }
}
