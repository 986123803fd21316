/*
 * Sends the user's token with the view model's transactionId and sessionId to complete a Stripe
 * payment, and posts the raw response to stripePaymentResponse, so both ids must be set first.
 */
package com.valmerix.payment

import com.valmerix.retrofit2.CommonParams

suspend fun  SubscriptionViewModel.stripePaymentCoroutine() {
    CommonParams(CommonParams.Builder().apply {
        add(this@stripePaymentCoroutine.user?.getToken(), "token")
        add("YOUR_API_KEY", "apiKey")
        add(this@stripePaymentCoroutine.transactionId, "transactionId")
        add(this@stripePaymentCoroutine.sessionId, "sessionId")
    }).let {
        val res = this@stripePaymentCoroutine.repository.completeStripePayment(it.map)
        this@stripePaymentCoroutine.stripePaymentResponse.postValue(res)
    }
}
