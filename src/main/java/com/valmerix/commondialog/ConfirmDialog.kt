/*
 * Builds and shows a new two-button AlertDialog on each call and keeps no reference to it. Each
 * button dismisses the dialog before telling the listener, so the listener can open another screen
 * or dialog. Cancelling with back, which is allowed only when cancelable, calls neither listener
 * method.
 */
package com.valmerix.commondialog

import android.app.Activity
import android.app.AlertDialog
import android.text.TextUtils

/** A yes/no question (e.g. "exit without posting?"); [Listener] hears the answer. */
class ConfirmDialog(private val activity: Activity?) {
    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    fun show(title: String?, message: String?, confirmText: String?, cancelText: String?, cancelable: Boolean, listener: Listener?) {
        val a = activity ?: return
        // A finishing or destroyed activity shows nothing, and the listener is never called.
        if (a.isFinishing || a.isDestroyed) return
        val builder = AlertDialog.Builder(a)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(confirmText) { d, _ ->
                d.dismiss()
                listener?.onConfirm()
            }
            .setNegativeButton(cancelText) { d, _ ->
                d.dismiss()
                listener?.onCancel()
            }
        // An empty or null title leaves the dialog without a title.
        if (!TextUtils.isEmpty(title)) builder.setTitle(title)
        builder.show()
    }
}
