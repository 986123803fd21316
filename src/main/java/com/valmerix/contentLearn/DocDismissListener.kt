package com.valmerix.contentLearn

import android.content.DialogInterface
import android.widget.Toast
import com.payu.custombrowser.Bank

/**
 * Kind 0 expects a DocViewerActivity target and kind other values a Bank target; a mismatched pair
 * fails the cast.
 */
class DocDismissListener(
    private val target: Any,
    private val kind: Int,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0 -> {
                val activity = target as DocViewerActivity
                android.widget.Toast.makeText(
                    activity,
                    "You can now view this document offline (without internet)",
                    Toast.LENGTH_SHORT
                ).show()
            }

            else -> {
                // Passes the dismissed dialog on to Bank.X with the given target.
                Bank.X(target as com.payu.custombrowser.Bank, dialog)
            }
        }
    }
}
