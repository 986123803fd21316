/*
 * Closes the given dialog on any click; every clickType value, including unlisted ones, leads to
 * the same dismiss call.
 */
package com.valmerix

import android.app.Dialog
import android.view.View

class DialogDismissListener(val dialog: Dialog, val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
