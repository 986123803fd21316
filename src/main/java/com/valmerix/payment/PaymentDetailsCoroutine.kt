package com.valmerix.payment

import com.valmerix.datamodels.payment.PaymentData
import com.valmerix.datamodels.payment.PaymentData2
import com.valmerix.datamodels.payment.PaymentDetails
import retrofit2.Response

/**
 * Loads the PayU payment data for the purchase fields and posts it to paymentResponse; posts
 * with postValue so it may run on a background dispatcher.
 */
suspend fun SubscriptionViewModel.paymentDetailsCoroutine(apiParams: HashMap<String, String>) {
    try {
        val res = repository.getPayUBizData(apiParams)
        paymentResponse.postValue(
            if (res.isSuccessful) Response.success(res.body()?.toPaymentDetails(), res.raw())
            else Response.error(res.errorBody()!!, res.raw())
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** The PayU transaction-data reply under the payment-details type the screens observe. */
fun asPaymentDetails(res: Response<PaymentData>): Response<PaymentDetails> =
    if (res.isSuccessful) Response.success(res.body() as PaymentDetails?, res.raw())
    else Response.error(res.errorBody()!!, res.raw())

/** The PayU order details with the fields the PayU payment parameters are built from. */
fun PaymentData2.toPaymentDetails(): PaymentDetails = PaymentDetails().also {
    it.amount = amount
    it.txnId = txnId
    it.furl = furl
    it.surl = surl
    it.key = key
    it.phone = phone
    it.productInfo = productInfo
    it.salt = salt
    it.udf1 = udf1
    it.udf2 = udf2
    it.udf3 = udf3
    it.udf4 = udf4
    it.udf5 = udf5
}
