/*
 * Routes side bar and home screen taps by the type given at construction. Type 0 logs and opens
 * the navigation drawer from the start edge. Type 1 logs a help event and builds a new help bottom
 * sheet, whose options each get their own listener holding that same sheet. Type 2 opens the saved
 * list for a signed-in user and sends anyone else to login. Any other value closes the activity's
 * alert dialog and opens the practice reminder sheet. Each type 1 tap inflates a fresh sheet
 * rather than reusing an earlier one.
 */
package com.valmerix.home

import androidx.core.view.GravityCompat
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import com.valmerix.Course.ClickListener
import com.valmerix.Course.CourseActionClickListener2
import com.valmerix.Course.MultiActionClickListener
import com.valmerix.R
import com.valmerix.activity.MySavedListActivity
import com.valmerix.databinding.NeedHelpDrawerBinding
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

class HomeSearchClickListener(private val activity: HomeActivity, private val type : Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            //Side Bar open
            0 -> {
                activity.homeViewModel.firebaseAnalytics.logEvent("SideBar_Button_Click", null)
                (activity.binding!!.rootView as DrawerLayout).openDrawer(GravityCompat.START)
            }

            //Need help button click
            1 -> {
                // lastEventName is set first because the next line reads it back with !!.
                activity.lastEventName = "sb_Need_Help"
                activity.homeViewModel.firebaseAnalytics.logEvent(activity.lastEventName!!, null)

                val binding = NeedHelpDrawerBinding.inflate(activity.layoutInflater)
                val bottomSheetDialog = BottomSheetDialog(
                    activity.activityContext!!,
                    R.style.AppBottomSheetDialogTheme3
                )
                bottomSheetDialog.setContentView(binding.root as ConstraintLayout)
                val userData = activity.homeViewModel.userData

                binding.scheduleCallText.run {
                    // The schedule call option is hidden only when user data exists and marks a
                    // paid user; with no user data loaded it stays visible.
                    if (userData != null && userData.isPaidUser) {
                        this.visibility = View.GONE
                    } else {
                        this.visibility = View.VISIBLE
                    }
                }
                binding.faqsText.setOnClickListener(
                    CourseActionClickListener2(6, activity, bottomSheetDialog)
                )
                binding.reportText.setOnClickListener(
                    NotificationAllowListener(activity, bottomSheetDialog, 1)
                )
                binding.supportText.setOnClickListener(
                    NotificationDismissListener(activity, bottomSheetDialog, 1)
                )
                binding.privacyPolicyText.setOnClickListener(
                    ClickListener(6, activity, bottomSheetDialog)
                )
                binding.scheduleCallText.setOnClickListener(
                    MultiActionClickListener(7, activity, bottomSheetDialog)
                )

                try {
                    // A dialog cannot be shown for an activity that is finishing or destroyed,
                    // because its window is going away. The sheet is therefore shown only while
                    // the activity is alive, and any other error from show is printed instead of
                    // crashing the tap.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        bottomSheetDialog.show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            //My saved list
            2 -> {
                if (!CommonUtil.isLoggedIn(activity)) {
                    CommonUtil.openLogin(activity)
                } else {
                    activity.homeViewModel.firebaseAnalytics
                        .logEvent("sb_mysaved_list", null)
                    val intent = Intent(activity, MySavedListActivity::class.java)
                    activity.startActivity(intent)
                }
            }

            //Practice reminder alert set
            else -> {
                // alertDialog must be non-null here or the !! throws; it is closed first, then the
                // reminder sheet is opened with true.
                activity.alertDialog!!.dismiss()
                activity.showPracticeReminderSheet(true)
            }
        }
    }
}
