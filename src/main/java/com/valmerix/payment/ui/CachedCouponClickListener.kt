package com.valmerix.payment.ui

import android.view.View

/** The remove icon of the saved coupon card: the saved code is forgotten and the card hidden. */
class CachedCouponClickListener(
    private val fragment: PlansPurchaseFragment,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.suppressCachedCoupon = true
        fragment.cachedCouponCode = ""
        fragment.subscriptionViewModel.defaultPreferences.edit()
            .putString("valid_coupon_code", "")
            .putString("valid_coupon_code_discount", "0")
            .apply()
        fragment.binding.llCachedCoupon.root.visibility = View.GONE
        fragment.binding.llApplyReferral.visibility = View.VISIBLE
    }
}
