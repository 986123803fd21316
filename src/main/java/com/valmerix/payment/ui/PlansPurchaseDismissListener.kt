/*
 * Dismiss handler whose target type depends on mode. In mode 0 the target must be a
 * PlansPurchaseFragment, which restarts its price countdown. In any other mode it must be an
 * ItemClickListener, which is called with position 0 and null. A mismatched target fails the cast.
 */
package com.valmerix.payment.ui

import android.content.DialogInterface
import android.util.Log
import com.valmerix.callback.ItemClickListener
import com.valmerix.util.CommonUtil

class PlansPurchaseDismissListener(private val target: Any?, private val mode: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (mode) {
            0 -> {
                val fragment = target as PlansPurchaseFragment
                try {
                    // If starting the countdown throws, the pay text falls back to the fragment's
                    // payNowtext. isCouponApplied2 is cleared in either case.
                    fragment.startPriceCountdown(true)
                } catch (e: Exception) {
                    Log.e("helloPrice66", "hello")
                    fragment.binding.payNowText.text = CommonUtil.toSpannableString(fragment.payNowtext)
                }
                fragment.isCouponApplied2 = false
            }
            else -> {
                val listener = target as ItemClickListener
                listener.onItemClick(0, null)
            }
        }
    }
}
