package com.valmerix.home

import android.content.Intent
import android.net.Uri
import com.valmerix.commondialog.DoubleButtonDialog

/**
 * "Switch App" opens the main app's store page; "Cancel" only closes the dialog.
 */
class SwitchAppListener(private val activity: HomeActivity) : DoubleButtonDialog.DoubleDialogCallback {
    override fun onNegative() {
        activity.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.valmerix"))
        )
    }

    override fun onPositive() {}
}
