package com.valmerix.commondialog

import android.content.Intent
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import com.valmerix.callback.PaymentCallback
import com.valmerix.callback.PaymentResultListener2
import com.valmerix.util.PayUtilUseCases

/**
 * The payment options sheet for screens that listen through [PaymentCallback] (the course
 * screen): the same sheet as [PaymentOptionsDialogFragment], built with the content kind and file
 * type, the payment helper, the web view the payment page loads in and the screen's listener.
 * A created transaction id reaches the listener's onTransactionIdUpdate, a payment app's intent
 * its onUpiIntent. The "isIndianIP" argument is read as by the sheet it extends.
 */
class PaymentBottomSheet : PaymentOptionsDialogFragment {

    constructor(
        contentType: Int,
        contentFileType: String?,
        payUtilUseCases: PayUtilUseCases,
        lifecycleOwner: LifecycleOwner,
        webView: WebView,
        listener: PaymentCallback
    ) : super(contentType, contentFileType ?: "", payUtilUseCases, lifecycleOwner, webView, ListenerBridge(listener))

    /** Used when the system recreates the sheet; it then has no helper or listener to pay through. */
    constructor() : super()

    /** Passes the sheet's results on under the names [PaymentCallback] gives them. */
    private class ListenerBridge(private val listener: PaymentCallback) : PaymentResultListener2 {
        override fun onTransactionId(transactionId: String?) = listener.onTransactionIdUpdate(transactionId)

        override fun onIntentPayment(transactionId: String?, intent: Intent?) = listener.onUpiIntent(transactionId, intent)

        override fun onOrderCreated(transactionId: String?, orderId: String?, isPaymentSuccess: Boolean) =
            listener.onOrderCreated(transactionId, orderId, isPaymentSuccess)

        override fun onPaymentError(code: Int, response: String?) = listener.onPaymentError(code, response)

        override fun onPaymentSuccess(razorpayPaymentId: String?) = listener.onPaymentSuccess(razorpayPaymentId)
    }
}
