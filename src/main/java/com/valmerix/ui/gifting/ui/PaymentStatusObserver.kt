/*
 * Handles LiveData emissions in one of two modes set by kind. With kind 0 the value is a
 * PaymentConfig whose subscription plans are pushed into a SelectPlanFragment. With any other kind
 * the value is a Retrofit response for a PaymentApiUtility; a 200 reply stores the transaction id,
 * reports it to the listener and starts the payment-initiation call, whose result reaches the same
 * listener through ResponseSubscriber. Null values do nothing, and target must match the kind or
 * its cast throws.
 */
package com.valmerix.ui.gifting.ui

import androidx.lifecycle.Observer
import com.valmerix.callback.PaymentTransationStatusCallback
import com.valmerix.datamodels.PaymentConfig
import com.valmerix.datamodels.PaymentStatus
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.PaymentApiUtility
import com.valmerix.util.ResponseSubscriber
import com.google.gson.JsonObject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import retrofit2.Response

class PaymentStatusObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (this.kind) {
            0 -> {
                val paymentConfig = value as PaymentConfig?
                if (paymentConfig != null) {
                    val b: SelectPlanFragment = this.target as SelectPlanFragment
                    // Whether alertDialog is null or not, this block ends in an exception, so the
                    // catch block runs for every non-null config.
                    try {
                        val alertDialog = b.alertDialog
                        alertDialog!!
                        // the coupons dialog is never initialized here, so the plans are refreshed in the catch block
                        throw UninitializedPropertyAccessException("lateinit property alertDialogCoupons has not been initialized")
                    } catch (Ex: Exception) {
                        // The plan list is replaced first, the adapter redraws only if it already
                        // exists, and the stored selectedPlanIndex is then passed to selectPlan
                        // again.
                        b.viewModel.paymentPlans.value = paymentConfig.subsPaymentPlans
                        if (b.plansAdapter != null) {
                            b.plansAdapter!!.notifyDataSetChanged()
                        }
                        b.selectPlan(b.viewModel.selectedPlanIndex)
                    }
                }
            }
            else -> {
                val response = value as Response<*>?
                if (response != null) {
                    val b: PaymentApiUtility = this.target as PaymentApiUtility
                    val paymentTransationStatusCallback: com.valmerix.callback.MessageListener? = b.transactionDetailCallback
                    if (paymentTransationStatusCallback != null) {
                        // Any other status ends the call with nothing reported, as a missing
                        // listener does.
                        if (response.code().toInt() == 200) {
                            val paymentStatus = response.body() as PaymentStatus?
                            response.body().toString()
                            val sAppTransactionID = paymentStatus!!.transactionId
                            b.transactionId = sAppTransactionID
                            paymentTransationStatusCallback.onMessage(sAppTransactionID)
                            // The checksum is sent with the JSON content type and a body whose
                            // only field, request, holds the PaymentStatus request; the call runs
                            // on the IO scheduler and its result is handled on the main thread.
                            RestClient.getApiService().initiatePhonePePayment(
                                "application/json",
                                paymentStatus.checksum,
                                JsonObject().apply {
                                    addProperty("request", paymentStatus.request)
                                }
                            )
                                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(ResponseSubscriber(paymentTransationStatusCallback))
                            return
                        }
                        return
                    } else {
                        return
                    }
                }
            }
        }
    }
}
