/*
 * Mode 0 only dismisses fragment.dialog. Any other mode records Other Payment Options as
 * couponText, closes the coupon sheet, opens the other payment options with the fragment's gift
 * name, email and phone, and then logs Sub_FailPop_More_option.
 */
package com.valmerix.payment.ui

import android.view.View

class MoreOptionsClickListener(private val fragment: PlansPurchaseFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> fragment.dialog!!.dismiss()
            else -> if (fragment.subscriptionViewModel.subscriptionDetail != null) {
                fragment.couponText = "Other Payment Options"
                fragment.applyCouponSheet!!.dismiss()
                fragment.openPaymentOtherOptions(fragment.giftName, fragment.giftEmail, fragment.giftPhone)
                fragment.firebaseAnalytics2!!.logEvent("Sub_FailPop_More_option", null)
            }
        }
    }
}
