/*
 * Writes the currency symbol followed by the displayed price, formatted with priceFormat, into the
 * pay text. It then starts the price countdown with the given immediate flag.
 */
package com.valmerix.payment.ui

import com.valmerix.util.CommonUtil

class PriceTextRunnable(private val fragment: PlansPurchaseFragment, private val immediate: Boolean) : Runnable {
    override fun run() {
        fragment.binding.payNowText.text = CommonUtil.toSpannableString("${fragment.currencySymbol}${fragment.priceFormat.format(fragment.displayedPrice)}")
        fragment.startPriceCountdown(immediate)
    }
}
