package com.valmerix

import com.valmerix.datamodels.TransactionDetailsResponse

/**
 * The card screen's follow-up a few seconds after a checked transaction, as the subscription
 * screens do it: a paid transaction or an active subscription refreshes the user's profile (and
 * with it their access) from the server.
 */
class PaidAccessRefresh(
    private val activity: PaymentCardsActivity,
    private val response: TransactionDetailsResponse
) : Runnable {
    override fun run() {
        if (activity.isFinishing || activity.isDestroyed) return
        if (response.isPaymentSuccess || response.isSubscriptionActive) {
            PaymentCardsActivity.fetchUserInfo(activity, response.isForceRefresh, response.isSilentFetch)
        }
    }
}
