/*
 * Handles two home toolbar clicks by mode: 0 opens the navigation drawer from the start edge, and
 * any other mode starts PaymentBaseActivity with e-money applied, but only when the network is
 * connected; otherwise the no-internet dialog is shown and nothing else happens.
 */
package com.valmerix.home

import androidx.core.view.GravityCompat
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.util.CommonUtil

class HomeNavClickListener2(val activity: HomeActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(it: View) {
        val activity = activity
        when (mode) {
            0 -> {
                activity.homeViewModel.firebaseAnalytics.logEvent("SideBar_Button_Click", null)

                (activity.binding!!.rootView as DrawerLayout).openDrawer(GravityCompat.START)
            }
            else -> {
                if (!CommonUtil.isNetworkConnected(activity)) {
                    CommonUtil.showNoInternetDialog(activity)
                } else {
                    CommonUtil.logFirebaseEvent(activity, "MyProfile_top_emoney_click", null)
                    CommonUtil.logPaymentSource(activity.activityContext, "Toolbar Total EMoney")
                    // The extras send courseId as the string "0" with apply_emoney set to true,
                    // plus source and ad_text strings that identify this toolbar entry to the
                    // payment screen.
                    val bundle1 = Bundle()
                    bundle1.putString("courseId", "0")
                    bundle1.putString("source", "User Timeline")
                    bundle1.putString("ad_text", "toolbar emony")
                    bundle1.putBoolean("apply_emoney", true)
                    val payIntent = Intent(activity.activityContext, PaymentBaseActivity::class.java)
                    payIntent.putExtras(bundle1)
                    activity.startActivity(payIntent)
                }
            }
        }
    }

}
