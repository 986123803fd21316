package com.valmerix.contentLearn

import android.app.Dialog
import android.view.View

/**
 * Closes the sheet it belongs to; the forgot-password sheet's "try again with a phone number"
 * (kind 2) takes the user back to the phone field behind it. The kind names the caller only.
 */
class DialogClickListener(
    private val dialog: Dialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
