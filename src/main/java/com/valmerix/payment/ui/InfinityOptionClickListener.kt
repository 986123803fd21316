package com.valmerix.payment.ui

import android.view.View

/** The info icon of the plan option: shows or hides the option's extra information. */
class InfinityOptionClickListener(
    private val fragment: PlansPurchaseFragment,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val info = fragment.binding.llInfinityOptionNew.llOptionalInfo
        info.visibility = if (info.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}
