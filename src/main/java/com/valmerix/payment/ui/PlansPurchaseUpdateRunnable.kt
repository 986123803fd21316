/*
 * Mode 0 hides the coupon layout and clears bannerUrl. Any other mode fetches transaction details
 * for the view model's transaction id, with the fragment's amount as text and the string flag
 * true.
 */
package com.valmerix.payment.ui

import android.view.View

class PlansPurchaseUpdateRunnable(private val fragment: PlansPurchaseFragment, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                fragment.binding.couponLayout.visibility = View.GONE
                fragment.bannerUrl = ""
            }
            else -> fragment.fetchTransactionDetails(fragment.subscriptionViewModel.transactionId, fragment.amount.toString(), "true", false)
        }
    }
}
