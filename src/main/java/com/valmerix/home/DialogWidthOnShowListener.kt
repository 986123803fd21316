/*
 * Once the dialog is shown, sets its window to full screen width and content height, and does
 * nothing if the window is null.
 */
package com.valmerix.home

import android.content.DialogInterface
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog

class DialogWidthOnShowListener(private val dialog: AlertDialog) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        );
    }

}
