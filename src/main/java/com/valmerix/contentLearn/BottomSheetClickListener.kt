/*
 * Routes a tap on a bottom-sheet option by actionId: 0 logs a share event, closes the sheet and
 * requests a share link, while any other id applies background style 3 and rebuilds the web view.
 */
package com.valmerix.contentLearn

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetClickListener(
    private val activity: DocViewerActivity,
    private val bottomSheet: BottomSheetDialog,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                activity.mContVModel.firebaseAnalytics.logEvent("Share_popup1_whatsapp", null)
                bottomSheet.dismiss()
                activity.requestShareLink(1, 50)
            }

            else -> {
                // The sheet is closed only if style 3 was already active, so a first tap on this
                // option leaves it open.
                if (activity._backgroundColor == 3) {
                    bottomSheet.dismiss()
                }
                activity._backgroundColor = 3
                activity.mContVModel.firebaseAnalytics.logEvent("DocScr_frmt_calm", null)
                activity.setupWebView()
            }
        }
    }
}
