package com.valmerix.customViews

/** The profile screen's name for the app's progress dialog. */
object CustomProgressBar {
    @JvmStatic fun dismissProgress() = ProgressDialogHelper.dismiss()
}
