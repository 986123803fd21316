/*
 * Reacts to a dialog being shown: onShow builds a new Handler and posts a runnable to it with zero
 * delay.
 */
package com.valmerix.util

import android.content.DialogInterface
import android.os.Handler

class DialogShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        Handler().postDelayed({
        }, 0)
    }
}
