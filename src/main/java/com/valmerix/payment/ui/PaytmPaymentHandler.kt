/*
 * Starts a Paytm SDK transaction once the server returns an order. success copies the order id
 * into the fragment's view model as the transaction id, builds a PaytmOrder from the response and
 * hands it to a TransactionManager with a PaytmCallback. The callback reports SDK failures with
 * toasts or a dialog. It sends results back through PlansPurchaseFragment.submitPaytmResponse,
 * both for a real response bundle and, with an empty Bundle, after onErrorProceed.
 */
package com.valmerix.payment.ui

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.valmerix.R
import com.valmerix.commondialog.MessageDialog
import com.valmerix.datamodels.PaytmOrderResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class PaytmPaymentHandler(
    val fragment: PlansPurchaseFragment, activity: FragmentActivity,
    endPoint: String
) : ResponseResolver<PaytmOrderResponse?>(activity, true, true, "Subscription_PayTmSDK", endPoint) {
    override fun success(paytmOrderResponse: PaytmOrderResponse?) {
        // The order id is stored before the transaction starts, so the view model holds it even if
        // the activity check below skips the launch.
        fragment.subscriptionViewModel.transactionId = paytmOrderResponse?.orderId
        // Each constructor argument comes through a safe call, so a null response or missing field
        // passes null to PaytmOrder.
        val order = com.paytm.pgsdk.PaytmOrder(
            paytmOrderResponse?.orderId,
            paytmOrderResponse?.customerId,
            paytmOrderResponse?.PaytmResponse?.body?.token,
            paytmOrderResponse?.txnToken,
            paytmOrderResponse?.amount
        )
        val transactionManager = com.paytm.pgsdk.TransactionManager(order, PaytmCallback(fragment))

        // requireActivity throws IllegalStateException when the fragment is detached; a destroyed
        // or finishing activity simply gets no transaction.
        if (!fragment.requireActivity().isDestroyed && !fragment.requireActivity().isFinishing) {
            transactionManager.setEnableAssist(true)
            transactionManager.startTransaction(fragment.requireActivity())
        }

    }

    override fun onError(error: APIError) {
    }

    class PaytmCallback(val fragment: PlansPurchaseFragment) : com.paytm.pgsdk.PaytmPaymentTransactionCallback {
        override fun onErrorLoadingWebPage(error: String, message: String) {
            Toast.makeText(fragment.requireActivity(), "Unable to load webpage $error", Toast.LENGTH_LONG)
                .show()
        }

        override fun someUIErrorOccurred() {
            Toast.makeText(fragment.requireActivity(),
                "UI Error " + "Some error occured while initializing UI of Payment Gateway Activity",
                Toast.LENGTH_LONG)
                .show()
        }

        override fun networkNotAvailable() {
            Toast.makeText(fragment.requireActivity(),
                "Network connection error: Check your internet connectivity",
                Toast.LENGTH_LONG).show()
        }

        override fun onTransactionResponse(bundle: Bundle?) {
            // A null bundle is ignored, so submitPaytmResponse does not run for it.
            if (bundle != null) {
                PlansPurchaseFragment.submitPaytmResponse(fragment, bundle)
            }
        }

        override fun clientAuthenticationFailed() {
            val messageDialog = MessageDialog(fragment.requireActivity())
            messageDialog.showDialog(fragment.getString(R.string.error),
                "Please retry with valid parameters",
                fragment.getString(R.string.okay), false
            ) {}
        }

        override fun onErrorProceed(s: String) {
            Toast.makeText(fragment.requireActivity(), s, Toast.LENGTH_LONG).show()
            // This error path still reaches submitPaytmResponse, with an empty Bundle instead of a
            // response.
            PlansPurchaseFragment.submitPaytmResponse(fragment, Bundle())
        }

    }
}
