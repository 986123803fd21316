package com.valmerix.customViews

/** The login screen's name for the app's progress dialog. */
object LoaderDialog {
    @JvmStatic fun dismissLoader() = ProgressDialogHelper.dismiss()
}
