/*
 * Handles the two buttons of a share bottom sheet. 0 opens this app's system settings page through
 * activityResultPermissionLauncher, so the activity gets a result callback when the user returns.
 * Any other code logs a cancel event. Both actions dismiss the sheet.
 */
package com.valmerix.contentLearn

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class ShareSheetClickListener(
    private val activity: DocViewerActivity,
    private val bottomSheetDialog: BottomSheetDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) = when (action) {
        0 -> {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package-scheme URI tells the settings screen which app's details page to open.
            val uri: Uri = Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            activity.activityResultPermissionLauncher.launch(intent)
            bottomSheetDialog.dismiss()
        }

        else -> {
            activity.mContVModel.firebaseAnalytics.logEvent("Share_popup1_cancel", null)
            bottomSheetDialog.dismiss()
        }
    }
}
