/*
 * Packages UI follow-up work as a Runnable that can be queued. Each action code expects its own
 * target type. Codes 0 and 1 rerun payment checks, 2 re-enables a document viewer's audio
 * controls, 3 may show a special-offer bottom sheet, 4 re-enables a view, and 5 changes a progress
 * bar's visibility. Every branch casts target without checking, so a mismatched pair throws
 * ClassCastException, and an unmatched code does nothing.
 */
package com.valmerix.activity

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.databinding.ProgressItemBinding
import com.valmerix.databinding.SpecialOfferBinding
import com.valmerix.home.HomeActivity
import com.valmerix.util.PromptType
import com.google.android.material.bottomsheet.BottomSheetDialog

// Runs one of several small tasks on [target], chosen by [action].
class UiTaskRunnable(val target: Any, val action: Int) : Runnable {

    override fun run() {
        when (this.action) {
            0 -> {
                // Fetches details again for the activity's stored transaction, passing its final
                // amount as text.
                val p = target as RecommendedTestActivity
                p.fetchTransactionDetails(
                    p.transactionId,
                    p.finalAmount.toString() + ""
                )
            }

            1 -> {
                // Verifies payment on the handler's activity, using its transaction and final
                // amount, with false as the last argument.
                val paymentActivity = (target as SubscriptionPaymentHandler).activity
                paymentActivity.verifyPayment(paymentActivity.transactionId, paymentActivity.finalAmount.toString() + "", false)
            }

            2 -> {
                val activity = target as DocViewerActivity
                // Both controls become clickable only when the audio button exists; contentBinding
                // and its icon must then be present too.
                if (activity.toolbarBinding?.fabAudioButton != null) {
                    activity.toolbarBinding?.fabAudioButton!!.isClickable = true
                    activity.contentBinding?.playTtsIcon!!.isClickable = true
                }
            }

            3 -> {
                val activity = target as HomeActivity
                // Both price preferences must be non-empty. Otherwise only the three banner flags
                // are written and no sheet is shown.
                if (!TextUtils.isEmpty(
                        activity.homeViewModel.defaultPreferences!!.getString("showingprice", "")
                    ) && !TextUtils.isEmpty(
                        activity.homeViewModel.defaultPreferences!!.getString("priceAfterEmoneyApply", "")
                    )
                ) {
                    // permissionState is static on HomeActivity and is set below when the sheet is
                    // shown. While it stays non-null, later runs with prices set do nothing at
                    // all.
                    if (HomeActivity.permissionState == null) {
                        try {
                            val specialOfferBinding = SpecialOfferBinding.inflate(
                                activity.layoutInflater
                            )
                            val strikePriceText = specialOfferBinding.strikePriceText as TextView
                            val bottomSheetDialog =
                                BottomSheetDialog(activity)
                            bottomSheetDialog.setContentView(specialOfferBinding.root)
                            bottomSheetDialog.setCancelable(true)
                            activity.homeViewModel.firebaseAnalytics.logEvent("half_screen_pop_Special_offer_view", null)
                            val size =
                                activity.homeViewModel.catNameEnrolled!!.length
                            val unlockCourseText = specialOfferBinding.unlockCourseText as TextView
                            // Category names longer than 8 characters get a line break before
                            // them. A 7-character name stays on one line; an 11-character name
                            // wraps.
                            if (size > 8) {
                                unlockCourseText.text = String.format(
                                    "Unlock %s" + "+ courses of\n %s" + " at",
                                    activity.homeViewModel.includedCourseSize,
                                    activity.homeViewModel.catNameEnrolled
                                )
                            } else {
                                unlockCourseText.text = String.format(
                                    "Unlock %s" + "+ courses of %s" + " at",
                                    activity.homeViewModel.includedCourseSize,
                                    activity.homeViewModel.catNameEnrolled
                                )
                            }
                            strikePriceText.text = activity.homeViewModel.defaultPreferences!!.getString("showingprice", "")
                            (specialOfferBinding.finalPriceText as TextView).text =
                                activity.homeViewModel.defaultPreferences!!.getString(
                                    "priceAfterEmoneyApply",
                                    ""
                                )
                            // Adds bit 16 to the existing paint flags without clearing any of the
                            // others.
                            strikePriceText.paintFlags = strikePriceText.paintFlags or 16
                            // Taps on the claim text go to MultiActionClickListener2 with action 4
                            // and the sheet.
                            specialOfferBinding.claimOfferText.setOnClickListener(
                                MultiActionClickListener2(4, activity, bottomSheetDialog)
                            )
                            // The state, the three preference flags and the sheet are recorded and
                            // shown only while the activity is alive. Otherwise nothing is
                            // recorded, so a later run can try again.
                            if (!activity.activityContext!!.isFinishing && !activity.activityContext!!.isDestroyed) {
                                HomeActivity.permissionState = PromptType.INFINITY
                                activity.homeViewModel.defaultPreferences!!.edit().putBoolean("fullBAnnerOneViewed", true).apply()
                                activity.homeViewModel.defaultPreferences!!.edit().putBoolean("banner_special_offer", false).apply()
                                activity.homeViewModel.defaultPreferences!!.edit().putBoolean("banner_coupon_unlock", false).apply()
                                bottomSheetDialog.show()
                            }
                        } catch (e: Exception) {
                            // Any failure while building the sheet, such as a null
                            // catNameEnrolled, is printed and the sheet is skipped.
                            e.printStackTrace()
                        }
                    }
                } else {
                    activity.homeViewModel.defaultPreferences!!.edit().putBoolean("fullBAnnerOneViewed", true).apply()
                    activity.homeViewModel.defaultPreferences!!.edit().putBoolean("banner_special_offer", false).apply()
                    activity.homeViewModel.defaultPreferences!!.edit().putBoolean("banner_coupon_unlock", false).apply()
                }
            }

            4 -> {
                // Target must be a non-null View, which is made clickable and enabled again.
                val view = target as View?
                view!!.isClickable = true
                view.isEnabled = true
            }

            5 -> {
                // Target must be a non-null ProgressItemBinding; its bar's visibility is set to
                // the raw value 4.
                val progressBarBinding = target as ProgressItemBinding?
                progressBarBinding!!.progressBar.visibility = 4
            }
        }
    }
}
