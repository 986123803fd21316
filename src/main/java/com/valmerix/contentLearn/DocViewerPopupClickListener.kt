/*
 * Handles DocViewerActivity popup clicks by action code. 0 sends the user to payment from the
 * reading-limit popup, 1 scrolls the document back to the top, and any other code opens the
 * invite-friends dialog.
 */
package com.valmerix.contentLearn

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.valmerix.util.CommonUtil

class DocViewerPopupClickListener(
    private val activity: DocViewerActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                CommonUtil.setPaymentSource(activity, "Document reading Limit")
                activity.goToPaymentScreen("Content limit popup")
                // The activity is finished right after payment is launched, and the learn-more
                // event is logged afterwards within the same call.
                activity.finish()
                val bundle2 = Bundle()
                bundle2.putString("Activity", "DocViewerActivity")
                activity.mContVModel.firebaseAnalytics.logEvent("MaxLimit_popup_learn_more", bundle2)
            }

            1 -> {
                activity.mContVModel.firebaseAnalytics.logEvent("DocScr_moveup_arrow", null)
                // The web view scrolls to the top at once, while the app bar expands 2000 ms later
                // on the main thread.
                Handler(Looper.getMainLooper()).postDelayed({
                    activity.contentBinding?.appBarLayout?.setExpanded(true, true)
                }, 2000)
                activity.contentBinding?.docWebView!!.scrollTo(0, 0)
            }

            else -> {
                activity.showInviteFriendsDialog()
            }
        }
    }
}
