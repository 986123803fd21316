/*
 * Handles a coupon view-more click on PlansPurchaseFragment by control code: 0 logs an event and
 * replays the viewMore click, and any other code closes dialog and shares package 1.
 */
package com.valmerix.payment.ui

import android.view.View

class CouponViewMoreClickListener(
    private val fragment: PlansPurchaseFragment,
    private val control: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (control) {
            0 -> {
                fragment.firebaseAnalytics2!!.logEvent("Sub_couponBox_viewMore_click", null)
                // callOnClick runs the listener already set on viewMore without a real touch.
                fragment.binding.viewMore.callOnClick()
            }

            else -> {
                fragment.dialog!!.dismiss()
                fragment.sharePackage(1)
            }
        }
    }
}
