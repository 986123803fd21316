package com.valmerix.customViews

/** Lets go of the views a closing screen left showing (its progress dialog). */
object ViewCleaner {
    @JvmStatic fun cleanUp() = ProgressDialogHelper.dismiss()
}
