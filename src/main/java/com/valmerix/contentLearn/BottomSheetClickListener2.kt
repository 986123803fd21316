/*
 * Reacts to a tap on a bottom-sheet option of DocViewerActivity, with the action fixed by the mode
 * given at construction. Mode 0 logs an analytics event, closes the sheet and asks the activity
 * for a share link.
 */
package com.valmerix.contentLearn

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics

class BottomSheetClickListener2(
    private val activity: DocViewerActivity,
    private val bottomSheetDialog: BottomSheetDialog,
    private val mode: Int
) : View.OnClickListener {

    // mode 0 shares the document, any other mode switches to the dark format
    override fun onClick(v: View) {
        when(mode) {
            0 -> {
                FirebaseAnalytics.getInstance(activity).logEvent("Share_popup1_share", null)
                bottomSheetDialog.dismiss()
                activity.requestShareLink(0, 49)
            }
            else -> {
                // The sheet closes only when the value 2 was already set, so the first switch
                // leaves it open while the web view is set up again.
                if (activity.backgroundColor == 2) {
                    bottomSheetDialog.dismiss()
                }
                activity.backgroundColor = 2
                activity.mContVModel.firebaseAnalytics.logEvent("DocScr_frmt_dark", null)
                activity.setupWebView()
            }
        }
    }
}
