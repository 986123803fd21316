package com.valmerix.payment.ui

import android.view.View

/** "Go to courses" on the subscriber's panel: the plans screen closes back to the courses. */
class PaidUiButtonListener(
    private val fragment: PlansPurchaseFragment,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.isAdded) fragment.requireActivity().finish()
    }
}
