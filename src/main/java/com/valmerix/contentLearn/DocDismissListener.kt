/*
 * Shows a short toast saying the document can now be viewed offline when a dialog built with kind
 * 0 is dismissed.
 */
package com.valmerix.contentLearn

import android.content.DialogInterface
import android.widget.Toast

/**
 * Kind 0 expects a DocViewerActivity target; other kinds do nothing.
 */
class DocDismissListener(
    private val target: Any,
    private val kind: Int,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0 -> {
                // The cast is unchecked, so a target of any other type throws ClassCastException
                // on dismiss.
                val activity = target as DocViewerActivity
                android.widget.Toast.makeText(
                    activity,
                    "You can now view this document offline (without internet)",
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
    }
}
