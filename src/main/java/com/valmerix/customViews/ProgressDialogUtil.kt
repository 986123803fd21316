package com.valmerix.customViews

import android.content.Context

/** The payment option list's name for the app's progress dialog. */
object ProgressDialogUtil {
    @JvmStatic fun show(context: Context?) = ProgressDialogHelper.show(context)
}
