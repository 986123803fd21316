package com.valmerix.payment.ui

import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.TransactionDetailsResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * Transaction details after a payment: the screen shows the status the backend reports. A failed
 * request refetches once more when reloadOnFail is set, and otherwise ends in the failure popup.
 */
class TransactionDetailsObserver(
    private val fragment: PlansPurchaseFragment,
    private val txnId: String?,
    private val orderAmount: String?,
    private val isPaymentDoneAtApp: String?,
    private val reloadOnFail: Boolean
) : ResponseResolver<TransactionDetailsResponse>(fragment.requireActivity(), "GetTransactionDetailsAfterPayment", txnId) {

    override fun success(response: TransactionDetailsResponse?) {
        if (!fragment.isAdded) return
        if (response == null) {
            fragment.handleFailedPayment(true)
            return
        }
        fragment.handleTransactionStatus(false, response)
    }

    override fun onError(error: APIError) {
        if (!fragment.isAdded) return
        ProgressDialogHelper.dismiss()
        if (reloadOnFail) {
            fragment.fetchTransactionDetails(txnId, orderAmount, isPaymentDoneAtApp, false)
        } else {
            fragment.handleFailedPayment(true)
        }
    }
}
