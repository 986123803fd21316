package com.valmerix.util

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import com.razorpay.Razorpay
import com.valmerix.callback.MessageListener
import com.valmerix.callback.OrderCreatedCallback
import com.valmerix.callback.RazorPayCallback
import com.valmerix.datamodels.PaymentData2
import com.valmerix.payment.SubscriptionViewModel
import java.util.HashMap

/**
 * The payment screens' entry to the payment flows of [PaymentApiUtility] for one screen: Razorpay
 * (card, UPI, wallets), PayU orders and PhonePe. The payer's name, email and phone come from the
 * cached profile.
 */
class PayUtilUseCases(
    activity: Activity,
    subscriptionViewModel: SubscriptionViewModel?,
    lifecycleOwner: LifecycleOwner?
) : PaymentApiUtility() {

    init {
        this.activity = activity
        this.subscriptionViewModel = subscriptionViewModel
        this.lifecycleOwner = lifecycleOwner
        userCache = UserCacheManager.getInstance(activity)
        val user = userCache?.getUserData()
        firstName = user?.getName()
        email = user?.getEmail()
    }

    /** This helper itself (some screens reach the flows through this name). */
    val paymentApiUtility: PaymentApiUtility get() = this

    fun getUserId(): String = userCache?.getUserId() ?: ""

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = handleActivityResult(requestCode, resultCode, data)

    /**
     * A Razorpay payment whose outcome [listener] hears as text: the transaction id once the
     * order exists (onMessage), or the error message (onNotice).
     */
    fun initiatePayment(fields: HashMap<String, String>, method: Int, webView: WebView, code: String?, listener: MessageListener) {
        initiatePayment(fields, method, webView, code ?: "", object : RazorPayCallback {
            override fun startPayment(razorpay: Razorpay?, amount: String?, currency: String?, email: String?, phone: String?,
                                      transactionId: String?, orderId: String?, paymentData: PaymentData2?) {
                listener.onMessage(transactionId ?: "")
            }

            override fun startUpiPayment(razorpay: Razorpay?, phone: String?, email: String?, transactionId: String?, orderId: String?) {
                listener.onMessage(transactionId ?: "")
            }

            override fun onPaymentSuccess(razorpayPaymentId: String?) {
                listener.onMessage(transactionId ?: razorpayPaymentId ?: "")
            }

            override fun onPaymentError(code: Int, description: String?) {
                listener.onNotice(description ?: "")
            }
        })
    }

    /**
     * Creates the PayU order for [option] and follows it to the payment screen; [callback] hears
     * the transaction id.
     */
    fun createOrder(fields: HashMap<String, String>, option: Int, purchasedType: Int, actualAmount: Double, otherAmount: Double,
                    validUntil: String?, callback: OrderCreatedCallback?) {
        paymentOption = option
        val model = subscriptionViewModel ?: return
        val owner = lifecycleOwner ?: return
        model.updatePayuBizDetail(fields)
        if (!model.payuBizResponse.hasActiveObservers()) {
            model.payuBizResponse.observe(owner, PaymentResponseObserver(this, purchasedType, actualAmount, otherAmount, validUntil, callback))
        }
    }

    fun initiateSubscription(fields: HashMap<String, String>, option: Int, purchasedType: Int, actualAmount: Double, otherAmount: Double,
                             validUntil: String?, callback: OrderCreatedCallback?) =
        createOrder(fields, option, purchasedType, actualAmount, otherAmount, validUntil, callback)

    /** Creates a PhonePe order: [listener] hears its transaction id, then the payment link. */
    fun createPhonePeOrder(fields: HashMap<String, String>, listener: MessageListener) = fetchTransactionDetailForPhonePe(fields, listener)

    fun requestPhonePe(fields: HashMap<String, String>, listener: MessageListener) = createPhonePeOrder(fields, listener)

    fun initiatePhonePePayment(fields: HashMap<String, String>, listener: MessageListener) = createPhonePeOrder(fields, listener)

    /** Records a PhonePe transaction with the backend. */
    fun addPhonePeTransaction(fields: HashMap<String, String>) = fetchSubscriptionDetails(fields)
}
