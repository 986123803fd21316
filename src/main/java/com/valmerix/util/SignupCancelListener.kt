package com.valmerix.util

import android.content.DialogInterface
import com.valmerix.callback.SignupCallback

/** Tells the sign-up screen that its back-press sheet was cancelled (back or an outside tap). */
class SignupCancelListener(private val callback: SignupCallback) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        callback.onDismiss()
    }
}
