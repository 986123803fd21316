package com.valmerix.customViews

import android.content.Context

/** The sharing and search screens' name for the app's progress dialog. */
object LoadingDialog {
    @JvmStatic fun show(context: Context?) = ProgressDialogHelper.show(context)
    @JvmStatic fun show(context: Context?, message: String?) = ProgressDialogHelper.show(context, message)
    @JvmStatic fun dismiss() = ProgressDialogHelper.dismiss()
    @JvmStatic fun isShowing(): Boolean = ProgressDialogHelper.isShowing()
}
