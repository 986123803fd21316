package com.valmerix.commondialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.text.TextUtils

/**
 * The app's plain message dialogs: one button ([showDialog] / [show]) or two ([showDoubleDialog]).
 * Nothing is shown over a finishing activity.
 */
class CommonDialog(private val activity: Activity?) {
    var dialog: AlertDialog? = null
        private set

    /** Told that the single button was pressed ([positive] true) or the dialog was cancelled. */
    fun interface Listener {
        fun onClick(dialog: CommonDialog?, positive: Boolean)
    }

    /** Told that the positive button of a two-button dialog was pressed; it closes the dialog itself. */
    interface Callback {
        fun onClick(dialog: Dialog)
    }

    interface DoubleDialogCallback {
        fun onPositive()
        fun onNegative()
    }

    private fun builder(title: String?, message: CharSequence?, cancelable: Boolean): AlertDialog.Builder? {
        val a = activity ?: return null
        if (a.isFinishing || a.isDestroyed) return null
        val builder = AlertDialog.Builder(a).setMessage(message).setCancelable(cancelable)
        if (!TextUtils.isEmpty(title)) builder.setTitle(title)
        return builder
    }

    fun showDialog(title: String?, message: CharSequence?, positiveText: String?, cancelable: Boolean, listener: Listener?) {
        val builder = builder(title, message, cancelable) ?: return
        builder.setPositiveButton(positiveText) { d, _ ->
            d.dismiss()
            listener?.onClick(this, true)
        }
        builder.setOnCancelListener { listener?.onClick(this, false) }
        dialog = builder.show()
    }

    fun showDialog(title: String?, message: CharSequence?, positiveText: String?, cancelable: Boolean) =
        showDialog(title, message, positiveText, cancelable, null)

    fun show(title: String?, message: CharSequence?, positiveText: String?, cancelable: Boolean, listener: Listener?) =
        showDialog(title, message, positiveText, cancelable, listener)

    /** As DoubleButtonDialog: the onNegative button's text comes first, then the onPositive one's. */
    fun showDoubleDialog(title: String?, message: CharSequence?, negativeText: String?, positiveText: String?,
                         cancelable: Boolean, callback: DoubleDialogCallback?) {
        val builder = builder(title, message, cancelable) ?: return
        builder.setPositiveButton(positiveText) { d, _ ->
            d.dismiss()
            callback?.onPositive()
        }
        builder.setNegativeButton(negativeText) { d, _ ->
            d.dismiss()
            callback?.onNegative()
        }
        dialog = builder.show()
    }

    fun showDoubleDialog(title: String?, message: CharSequence?, positiveText: String?, negativeText: String?,
                         cancelable: Boolean, callback: Callback?) {
        val builder = builder(title, message, cancelable) ?: return
        val shown = builder.setNegativeButton(negativeText) { d, _ -> d.dismiss() }.setPositiveButton(positiveText, null).show()
        shown.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            if (callback != null) callback.onClick(shown) else shown.dismiss()
        }
        dialog = shown
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
