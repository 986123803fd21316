/*
 * Handles several home-screen clicks, chosen by the constructor mode: 0 opens pricing, 1 shows an
 * info bottom sheet, 2 forwards the click to the tab button, and any other mode dismisses the
 * activity's alert dialog. Shared state lives on HomeActivity, including the bottom sheet that
 * other listeners close.
 */
package com.valmerix.home

import android.view.View
import android.widget.LinearLayout
import com.valmerix.databinding.PartnerCourseDialogBinding
import com.valmerix.databinding.HomeContentBinding2
import com.google.android.material.bottomsheet.BottomSheetDialog

class HomeCoursesClickListener(val activity: HomeActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(it: View) {
        val activity = activity
        when (mode) {
            0 -> {
                activity.openPaymentScreen("SideBar Check Pricing", "StudyHub Pricing")
                activity.analyticsEvent = "sb_Pricing_Plans"
                activity.homeViewModel.firebaseAnalytics.logEvent(activity.analyticsEvent!!, null)
            }
            1 -> {
                activity.homeViewModel.firebaseAnalytics.logEvent("Store_infoBtn_click", null)
                val layoutDialogBinding = PartnerCourseDialogBinding.inflate(activity.layoutInflater)
                layoutDialogBinding.titleView.text = "Welcome to StudyHub Store!"
                activity.bottomSheetDialog2 = BottomSheetDialog(activity)
                activity.bottomSheetDialog2?.setContentView(layoutDialogBinding.rootView as LinearLayout)
                activity.bottomSheetDialog2!!.setCancelable(true)
                // Mode 1 of HomeSupportClickListener cancels bottomSheetDialog2, so tapping the
                // title closes this sheet; the sheet has to be stored on the activity above for
                // that to reach it.
                layoutDialogBinding.dialogTitle.setOnClickListener(HomeSupportClickListener(activity, 1))
                try {
                    // Showing a dialog on a finishing or destroyed activity would fail, so the
                    // sheet and its analytics event are skipped then; any exception is only
                    // printed.
                    if (!activity.activityContext!!.isFinishing && !activity.activityContext!!.isDestroyed) {
                        activity.homeViewModel.firebaseAnalytics.logEvent("pt_tab_intro_popup", null)

                        activity.bottomSheetDialog2!!.show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            2 -> {
                (activity.binding!!.titleText as HomeContentBinding2).tabButton.performClick()
            }
            else -> {
                activity.alertDialog?.dismiss()
            }
        }
    }

}
