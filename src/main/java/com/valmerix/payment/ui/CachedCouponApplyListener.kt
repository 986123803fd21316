package com.valmerix.payment.ui

import android.view.View

/** "Apply" on the saved coupon card: the saved code is applied to the plans. */
class CachedCouponApplyListener(
    private val fragment: PlansPurchaseFragment,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val code = fragment.cachedCouponCode
        if (code.isNullOrEmpty()) return
        fragment.binding.llCachedCoupon.root.visibility = View.GONE
        fragment.applyReferralCode(code, code)
    }
}
