/*
 * Handles the single Paytm order reply. The loader is dismissed, the order id is stored as the
 * view model's transaction id, and a Paytm transaction with assist enabled starts only while the
 * activity is alive. An error dismisses the loader and shows a toast.
 */
package com.valmerix.payment.ui

import android.widget.Toast
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.PaytmOrderResponse
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The Paytm order of the other-options screen: its order id becomes the transaction id and the
 * Paytm SDK transaction starts, reporting to PaymentGatewayCallback.
 */
class PaytmPaymentObserver(private val activity: PaymentOtherOptionActivity) : Observer<PaytmOrderResponse> {

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(response: PaytmOrderResponse) {
        ProgressDialogHelper.dismiss()
        activity.subscriptionViewModel.transactionId = response.orderId
        // The token comes from the nested Paytm body when it is present, and otherwise from the
        // top-level txnToken.
        val order = com.paytm.pgsdk.PaytmOrder(
            response.orderId,
            response.getMid(),
            response.PaytmResponse?.body?.txnToken ?: response.txnToken,
            response.amount,
            response.getCallbackUrl()
        )
        val transactionManager = com.paytm.pgsdk.TransactionManager(order, PaymentGatewayCallback(activity))
        // The transaction id has already been stored, even when the activity is gone and no
        // transaction starts.
        if (!activity.isDestroyed && !activity.isFinishing) {
            transactionManager.setEnableAssist(true)
            transactionManager.startTransaction(activity)
        }
    }

    override fun onError(e: Throwable) {
        ProgressDialogHelper.dismiss()
        e.printStackTrace()
        if (!activity.isDestroyed && !activity.isFinishing) {
            Toast.makeText(activity, "Unable to start payment. Please try again.", Toast.LENGTH_LONG).show()
        }
    }

    override fun onComplete() {}
}
