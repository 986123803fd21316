/*
 * Runs one of two home-screen tasks, chosen by the type given at construction. Type 0 shows a
 * bottom sheet with a coupon code, but only while the shared static HomeActivity.permissionState
 * is still null. Showing the sheet sets that flag, and HomeUpgradeRunnable checks and claims the
 * same flag, so at most one of the two prompts opens while it stays set. Any other type swaps the
 * title area from the banner to the short category title. HomeUpgradeRunnable posts that path with
 * type 1 three seconds after it sets up the view pager.
 */
package com.valmerix.home

import android.widget.TextView
import android.view.View
import com.valmerix.Course.ActionClickListener2
import com.valmerix.Course.CouponApplyListener
import com.valmerix.databinding.CouponUnlockedBinding
import com.valmerix.util.PromptType
import com.google.android.material.bottomsheet.BottomSheetDialog

class CouponDialogRunnable(private val activity: HomeActivity, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                if (HomeActivity.permissionState == null) {
                    val viewBinding = CouponUnlockedBinding.inflate(activity.layoutInflater)
                    val bottomSheetDialog = BottomSheetDialog(activity)
                    bottomSheetDialog.setContentView(viewBinding.root)
                    bottomSheetDialog.setCancelable(true)
                    // Uses the fixed fallback code when no coupon is stored or the stored one is
                    // empty. The !! holds because getString is given a non-null default.
                    if (activity.homeViewModel.defaultPreferences!!.getString("COUPON_DATA", "")!!
                            .isEmpty()
                    ) {
                        (viewBinding.couponCodeText as TextView).text = "PROMO200"
                    } else {
                        (viewBinding.couponCodeText as TextView).text = activity.homeViewModel.defaultPreferences!!
                            .getString("COUPON_DATA", "")
                    }
                    activity.homeViewModel.firebaseAnalytics.logEvent(
                        "half_screen_pop_coupon_unlock_view",
                        null
                    )

                    viewBinding.applyText.setOnClickListener(
                        CouponApplyListener(
                            activity,
                            viewBinding,
                            bottomSheetDialog,
                            2
                        )
                    )
                    viewBinding.upgradeText.setOnClickListener(ActionClickListener2(viewBinding, 6))
                    // The flag and the three banner preferences are written only when the sheet is
                    // about to show. If the activity is finishing or destroyed, permissionState
                    // stays null, so a later run can still show a prompt. Any exception here,
                    // including a null activityContext, is printed, and then the sheet is not
                    // shown.
                    try {
                        if (!activity.activityContext!!.isFinishing) {
                            if (!activity.activityContext!!.isDestroyed) {
                                HomeActivity.permissionState = PromptType.INFINITY
                                activity.homeViewModel.defaultPreferences!!.edit()
                                    .putBoolean("fullBAnnerOneViewed", false)
                                    .apply()
                                activity.homeViewModel.defaultPreferences!!.edit()
                                    .putBoolean("banner_special_offer", true)
                                    .apply()
                                activity.homeViewModel.defaultPreferences!!.edit()
                                    .putBoolean("banner_coupon_unlock", false)
                                    .apply()
                                bottomSheetDialog.show()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            else -> {
                // Puts the short category title in the place of the banner.
                activity.binding!!.titleText.bannerView.visibility = View.GONE
                activity.binding!!.titleText.shortCatText.text = activity.shortCatTitle
                activity.binding!!.titleText.shortCatText.visibility = View.VISIBLE
            }
        }
    }


}
