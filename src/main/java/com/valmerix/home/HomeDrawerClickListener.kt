/*
 * Routes taps from the home screen's drawer and banner views by an action code fixed at
 * construction. Code 0 marks a referral as pending and clears the banner. Code 1 opens recommended
 * docs and closes the exit sheet. Code 2 opens the analysis screen. Any other code opens the
 * change-class screen. Both screen-opening branches stop at a no-internet dialog when offline, and
 * they log analytics events first.
 */
package com.valmerix.home

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.valmerix.activity.ChangeAddRemoveClassActivity
import com.valmerix.activity.RecommendedDocActivity
import com.valmerix.ui.fragments.BaseFragActivity
import com.valmerix.util.CommonUtil

class HomeDrawerClickListener(
    val activity: HomeActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.isReferralPending = true
                activity.clearBanner()
            }
            1 -> {
                activity.startActivity(Intent(activity, RecommendedDocActivity::class.java))
                activity.getHomeViewModel().firebaseAnalytics
                    .logEvent("Act_levelup_Exitpop_continue", null)
                // The activity's bottomSheetDialog must be set when this code is used, because the
                // !! throws on null.
                activity.bottomSheetDialog!!.dismiss()
            }
            2 -> {
                if (!CommonUtil.isNetworkAvailable(activity)) {
                    CommonUtil.showNoInternetDialog(activity)
                } else {
                    CommonUtil.logFirebaseEvent(
                        activity,
                        "sb_MyAnalysis",
                        null
                    )
                    val b = activity.binding
                    val drawerView: View? = b!!.subtitleText.root
                    // The drawer is closed only if it is already open, so the analysis screen is
                    // launched over a closed drawer; the drawer view is the root of the
                    // subtitleText binding.
                    if (if (drawerView != null) (b.rootView as DrawerLayout).isDrawerOpen(drawerView) else false) {
                        (b.rootView as DrawerLayout).closeDrawers()
                    }
                    activity.startActivity(Intent(activity, BaseFragActivity::class.java))
                }
            }
            else -> {
                if (!CommonUtil.isNetworkAvailable(activity)) {
                    CommonUtil.showNoInternetDialog(activity)
                } else {
                    val s: String
                    if (!TextUtils.isEmpty(activity.getHomeViewModel().catNameEnrolled)) {
                        val str = activity.getHomeViewModel().catNameEnrolled
                        // Picks the event from the enrolled category name: "Class 10" contains
                        // "Class" and gives sb_Change_your_Class, "JEE" gives sb_Change_your_Exam,
                        // and a null or empty name gives sb_Change_your_Exam_Class.
                        s = if (!str!!.contains("Class") &&
                            !activity.getHomeViewModel().catNameEnrolled!!.contains("class")
                        ) "sb_Change_your_Exam" else "sb_Change_your_Class"
                    } else {
                        s = "sb_Change_your_Exam_Class"
                    }
                    CommonUtil.logFirebaseEvent(activity, s, null)
                    // A second event is always logged under the combined name, whatever name was
                    // chosen above, and it is stored on the activity as analyticsEventName.
                    activity.analyticsEventName = "sb_Change_your_Exam_Class"
                    activity.getHomeViewModel().firebaseAnalytics
                        .logEvent(activity.analyticsEventName!!, null)
                    activity.startActivity(
                        Intent(activity, ChangeAddRemoveClassActivity::class.java)
                    )
                }
            }
        }
    }
}
