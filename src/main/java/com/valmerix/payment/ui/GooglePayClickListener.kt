/*
 * Click handler with two modes. Mode 0 closes the coupon sheet and starts Google Pay with
 * paymentMode 3. Any other mode dismisses fragment.dialog and replays the pay button click.
 */
package com.valmerix.payment.ui

import android.os.Bundle
import android.view.View

class GooglePayClickListener(private val fragment: PlansPurchaseFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                fragment.applyCouponSheet!!.dismiss()
                fragment.paymentMode = 3
                // couponText is set before the payment call and is reused as the OptionName value
                // of the Sub_FailPop_Option1 event.
                fragment.couponText = "Google pay"
                fragment.payWithGPay()
                val bundle = Bundle().apply { putString("OptionName", fragment.couponText) }
                fragment.firebaseAnalytics2!!.logEvent("Sub_FailPop_Option1", bundle)
            }
            else -> {
                fragment.dialog!!.dismiss()
                fragment.binding.payNowButton.performClick()
            }
        }
    }
}
