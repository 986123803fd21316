/*
 * Handles a tap in a download bottom sheet. When openPlayStore is set it opens the store listing
 * through a view intent; otherwise it clicks the home screen's download switch, so that switch's
 * own listener runs. Either way it then logs one analytics event and dismisses the sheet.
 */
package com.valmerix.home

import android.content.Intent
import android.net.Uri
import android.view.View
import com.valmerix.databinding.HomeContentBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class DownloadSheetClickListener(
    private val openPlayStore: Boolean,
    private val activity: HomeActivity,
    private val bottomSheetDialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (openPlayStore) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(
                    "https://play.google.com/store/apps/details?id=com.valmerix"
                )
                // Any failure to start the view intent, such as no app that can open the link, is
                // swallowed, and the logging and dismiss below still run.
                activity.startActivity(intent)
            } catch (e: Exception) {
            }
        } else {
            (activity.binding!!.subtitleText as HomeContentBinding).downloadSwitch.performClick()
        }
        activity.homeViewModel.firebaseAnalytics.logEvent(
            "half_screen_pop_switch_download_click",
            null
        )
        bottomSheetDialog.dismiss()
    }
}
