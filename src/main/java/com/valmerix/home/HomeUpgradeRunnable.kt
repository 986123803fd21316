/*
 * Runs one of two home-screen tasks, chosen by type. Type 0 shows a full-screen upgrade dialog
 * only while the shared HomeActivity.permissionState is null. It claims that flag first, so this
 * dialog and the coupon sheet in CouponDialogRunnable do not both open, and it resets the three
 * banner preferences. Any other type finishes home setup: it builds the view pager and header,
 * hides the progress bar, and then schedules CouponDialogRunnable type 1 on the main thread three
 * seconds later.
 */
package com.valmerix.home

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.valmerix.Course.ClickActionListener2
import com.valmerix.Course.FeedbackClickListener
import com.valmerix.R
import com.valmerix.activity.ActionClickListener
import com.valmerix.activity.ClickDispatchListener
import com.valmerix.databinding.DialogUpgradeInfinityCopyBinding
import com.valmerix.util.PromptType

class HomeUpgradeRunnable(private val activity: HomeActivity, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                if (HomeActivity.permissionState == null) {
                    // Unlike the coupon sheet, this writes the flag and preferences before the
                    // finishing check. If the activity is already gone, no prompt shows and
                    // permissionState stays set.
                    HomeActivity.permissionState = PromptType.INFINITY
                    activity.homeViewModel.defaultPreferences!!.edit()
                        .putBoolean("fullBAnnerOneViewed", false).apply()
                    activity.homeViewModel.defaultPreferences!!.edit()
                        .putBoolean("banner_special_offer", false).apply()
                    activity.homeViewModel.defaultPreferences!!.edit()
                        .putBoolean("banner_coupon_unlock", false).apply()
                    activity.homeViewModel.firebaseAnalytics.logEvent(
                        "half_screen_pop_banner_ad_view", null
                    )

                    val layoutInflater = activity.layoutInflater
                    val viewBinding = DialogUpgradeInfinityCopyBinding.inflate(layoutInflater, null, false)
                    val builder = AlertDialog.Builder(
                        activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen
                    )
                    builder.setView(viewBinding.root)
                    val dialog = builder.create()
                    viewBinding.container.setOnClickListener(ClickDispatchListener(dialog, 9))

                    val perMonthCost = activity.homeViewModel.defaultPreferences!!.getString("per_month_cost", "99")
                    val currency = activity.homeViewModel.defaultPreferences!!.getString("total_emoney_currency", "₹")
                    // The two %s are filled in order, currency first and then cost. With nothing
                    // stored, the text is the start_at_just string followed by " ₹99/month".
                    val bodyText = String.format(activity.getString(R.string.start_at_just) + " %s%s/month", currency, perMonthCost)
                    viewBinding.bodyText.text = bodyText
                    viewBinding.footerText.setOnClickListener(FeedbackClickListener(activity, viewBinding, dialog, 2))
                    viewBinding.cardView.setOnClickListener(ActionClickListener(dialog, 8))
                    viewBinding.subtitleText.setOnClickListener(ClickActionListener2(dialog, 6))
                    if (!activity.isFinishing && !activity.isDestroyed) dialog.show()
                }
            }

            else -> {
                activity.setupViewPager()
                activity.setupHeader()
                activity.binding!!.titleText.progressBar.visibility = View.GONE
                Handler(Looper.getMainLooper()).postDelayed(CouponDialogRunnable(activity, 1), 3000)
            }
        }
    }


}
