/*
 * Forwards every call to ProgressDialogHelper, so a dialog shown through this object is the same
 * single dialog that the other wrappers dismiss or test. show/showDialog, dismiss/dismissDialog
 * and isShowing/isDialogShowing are pairs of the same call.
 */
package com.valmerix.customViews

import android.content.Context

/** The payment screens' name for the app's progress dialog. */
object CustomProgressDialog {
    @JvmStatic fun show(context: Context?) = ProgressDialogHelper.show(context)
    @JvmStatic fun showDialog(context: Context?) = ProgressDialogHelper.show(context)
    @JvmStatic fun dismiss() = ProgressDialogHelper.dismiss()
    @JvmStatic fun dismissDialog() = ProgressDialogHelper.dismiss()
    @JvmStatic fun isShowing(): Boolean = ProgressDialogHelper.isShowing()
    @JvmStatic fun isDialogShowing(): Boolean = ProgressDialogHelper.isShowing()
}
