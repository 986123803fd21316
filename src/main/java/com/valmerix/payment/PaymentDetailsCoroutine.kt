package com.valmerix.payment

import com.valmerix.datamodels.payment.PaymentData
import com.valmerix.datamodels.payment.PaymentDetails
import retrofit2.Response

/**
 * Loads the PayU payment data for the purchase fields and posts it to paymentResponse; posts
 * with postValue so it may run on a background dispatcher.
 */
suspend fun SubscriptionViewModel.paymentDetailsCoroutine(apiParams: HashMap<String, String>) {
    try {
        paymentResponse.postValue(asPaymentDetails(repository.getPayUBizData(apiParams)))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** The PayU data reply under the payment-details type the screens observe. */
fun asPaymentDetails(res: Response<PaymentData>): Response<PaymentDetails> =
    if (res.isSuccessful) Response.success(res.body() as PaymentDetails?, res.raw())
    else Response.error(res.errorBody()!!, res.raw())
