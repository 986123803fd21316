package com.valmerix.payment.ui

import android.view.View

/** "View plan details" on the subscriber's panel: the plans are shown. */
class PaidUiActionListener(
    private val fragment: PlansPurchaseFragment,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showPlanSelectionDialog(fragment.isCouponApplied2)
    }
}
