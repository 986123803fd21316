/*
 * Routes one click to one of three coupon actions on PlansPurchaseFragment, chosen by the control
 * code fixed at construction.
 */
package com.valmerix.payment.ui

import android.view.View

class CouponDialogClickListener(
    private val fragment: PlansPurchaseFragment,
    private val control: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (control) {
            // Applying the coupon logs an event, hides the coupon box and marks the view
            // expandable before validCouponCode is passed to applyReferralCode.
            0 -> {
                fragment.firebaseAnalytics2!!.logEvent("Sub_couponBox_apply", null)
                fragment.binding.couponBox.root.visibility = View.GONE
                fragment.isExpandable = true
                fragment.applyReferralCode(fragment.validCouponCode, "0")
            }

            1 -> {
                fragment.dialog!!.dismiss()
                fragment.sharePackage(0)
            }

            else -> {
                // Any control other than 0 or 1 closes alertDialog, but only while the fragment is
                // attached and its activity alive.
                if (fragment.isAdded && !fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed) {
                    fragment.alertDialog!!.dismiss()
                }
            }
        }
    }
}
