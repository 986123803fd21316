package com.valmerix.payment.ui

import android.view.View

/**
 * kind 1: the close button of the bank/wallet list returns to the payment options. kind 0: the
 * dismiss button hides the international options.
 */
class SheetActionClickListener(
    private val activity: PaymentOtherOptionActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                activity.binding.netBankingList.visibility = View.GONE
                activity.binding.scrollView.visibility = View.VISIBLE
            }
            else -> activity.binding.internationalOptions.root.visibility = View.GONE
        }
    }
}
