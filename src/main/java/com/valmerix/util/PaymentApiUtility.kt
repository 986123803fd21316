/*
 * Drives app payments through two gateway SDKs: a Razorpay flow that starts from a backend order
 * response, and a PayU flow that runs through PayU's payment-details and value-added-service
 * callbacks. initiatePayment records the chosen method, callback, currency and web view, then
 * sends the order request through SubscriptionViewModel. One LiveData observer turns each response
 * into a Razorpay UPI-intent validation, a UPI dialog or a standard checkout, and sends failures
 * to RazorPayCallback. On the PayU side, onPaymentRelatedDetailsResponse stores the response and
 * starts the value-added-service task, whose callback builds the post data and opens
 * PaymentsActivity. The caller must set activity, lifecycleOwner, subscriptionViewModel,
 * fragmentManager, userCache and the PayU objects first, because the code forces them non-null
 * with !!.
 */
package com.valmerix.util

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.valmerix.callback.MessageListener
import com.valmerix.callback.RazorPayCallback
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.PaymentData2
import com.valmerix.fragment.UpiDialogFragment
import com.valmerix.payment.SubscriptionViewModel
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.payu.india.Model.MerchantWebService
import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuHashes
import com.payu.india.Model.PayuResponse
import com.payu.paymentparamhelper.PaymentParams
import com.payu.paymentparamhelper.PostData
import com.payu.payuui.Activity.PaymentsActivity
import com.razorpay.PaymentMethodsCallback
import com.razorpay.PaymentResultListener
import com.razorpay.Razorpay
import java.util.HashMap
import java.util.Locale
import org.json.JSONObject
import retrofit2.Response

/**
 * Listener for both SDKs: PayU's value-added-service and payment-details callbacks and Razorpay's
 * payment results all arrive on the same instance and share its public fields.
 */
abstract class PaymentApiUtility : com.payu.india.Interfaces.ValueAddedServiceApiListener, PaymentRelatedDetailsListener,
    PaymentResultListener{
    /**
     * Last order amount in currency units, parsed from the response string, so "499.75" becomes
     * 499.75; it keeps its old value when a response has no amount.
     */
    @JvmField var amount = 0.0
    @JvmField var activity: Activity? = null
    @JvmField var orderId: String? = null
    /**
     * Replaced on every initiatePayment call, and the single observer reads it, so the most recent
     * caller receives every later outcome.
     */
    @JvmField var razorPayCallback: RazorPayCallback? = null
    @JvmField var currency: String? = null
    /**
     * Method code: 0 is standard checkout, 2 is the UPI dialog, and 3, 4 and 6 are UPI intent
     * flows; 3 and 4 also pick the PayU branch. Any other code builds the Razorpay client and then
     * does nothing more.
     */
    @JvmField var paymentMethod = 0
    /**
     * A new client is created for each successful order response; it stays null until the first
     * response arrives.
     */
    @JvmField var razorpay: Razorpay? = null
    @JvmField var lifecycleOwner: LifecycleOwner? = null
    @JvmField var payuConfig: PayuConfig? = null
    @JvmField var payuHashes: PayuHashes? = null
    @JvmField var paymentParams: PaymentParams? = null
    /**
     * Set by onPaymentRelatedDetailsResponse; onValueAddedServiceApiResponse acts only once this
     * is non-null.
     */
    @JvmField var payuResponse: PayuResponse? = null
    @JvmField var subscriptionViewModel: SubscriptionViewModel? = null
    @JvmField var fragmentManager: FragmentManager? = null
    @JvmField var pendingTransactionId: String? = null
    @JvmField var pendingOrderId: String? = null
    @JvmField var pendingPaymentId: String? = null
    /**
     * Provides the stored mobile number that is put in front of short contact values.
     */
    @JvmField var userCache: UserCacheManager? = null
    /**
     * Kept across responses, so a later response without an id reuses the earlier one.
     */
    @JvmField var transactionId: String? = null
    /**
     * Both flags are set to true just before PaymentsActivity is launched and are sent to it as
     * intent extras.
     */
    @JvmField var standAloneGpayAvailable = false
    @JvmField var standAlonePhonePeAvailable = false
    @JvmField var transactionDetailCallback : MessageListener? = null
    /**
     * Must be non-null before method 2 runs, because the dialog constructor gets it with !!.
     */
    @JvmField var showGpayOption: Boolean? = null
    /**
     * Attached to every new Razorpay client; it is replaced on each initiatePayment call.
     */
    private var currentWebView: WebView? = null

    // The PayU order (PaymentResponseObserver) reads these: the chosen payment option, the
    // payer's name, email and phone, whether the UPI dialog offers Google Pay, and the order's
    // transaction id.
    @JvmField var paymentOption = 0
    @JvmField var firstName: String? = null
    @JvmField var email: String? = null
    @JvmField var phone: String? = null
    @JvmField var upiDialogFlag = false
    @JvmField var txnId: String? = null

    /**
     * Sends the order fields to the backend through the view model; the response arrives later on
     * razorPayResponse, and the observer registered below decides how to pay from the
     * paymentMethod, callback and currency stored here.
     */
    fun initiatePayment(
        fields: HashMap<String, String>,
        method: Int,
        webView: WebView,
        code: String,
        callback: RazorPayCallback
    ) {
        paymentMethod = method
        razorPayCallback = callback
        currency = code
        currentWebView = webView

        subscriptionViewModel!!.payWithRazorPay(fields)
        // The response observer is registered only once; it reads the latest call's arguments from the fields
        if (!subscriptionViewModel!!.razorPayResponse!!.hasActiveObservers()) {
        subscriptionViewModel!!.razorPayResponse!!.observe(
            lifecycleOwner!!,
            object : Observer<Any?> {
                override fun onChanged(value: Any?) {
                    // The cast is unchecked. A null value counts as a timeout and is reported as
                    // error code 0.
                    val response = value as Response<PaymentData2?>?
                    if (response == null) {
                        razorPayCallback!!.onPaymentError(0, "TimeOut")
                        return
                    }
                    val data = response.body()

                    // Any status other than 200 goes to onPaymentError with the HTTP code and
                    // message.
                    val responseStatus = response.code()
                    if (responseStatus == 200) {
                        // A 200 response with no body, an empty amount or an amount of "0" only
                        // shows a toast; razorPayCallback is not notified.
                        if (data == null || TextUtils.isEmpty(data.amount) || data.amount == "0") {
                            Toast.makeText(activity, "Request failed, Please try again!", Toast.LENGTH_SHORT).show()
                            return
                        }

                        if (!TextUtils.isEmpty(data.transactionId)) {
                            transactionId = data.transactionId
                        }
                        // Captures the field after the optional overwrite, so a response without
                        // transactionId reuses the id from an earlier response; it is null until
                        // one arrives, and branches 2 and 0 then report an error.
                        val transactionId = transactionId
                        if ((paymentMethod == 2 || paymentMethod == 0) && transactionId == null) {
                            razorPayCallback!!.onPaymentError(0, "Request failed, Please try again!")
                            return
                        }
                        // Like transactionId, orderId keeps its earlier value when the response
                        // leaves it empty.
                        if (!TextUtils.isEmpty(data.orderId)) {
                            orderId = data.orderId
                        }

                        // A missing key becomes an empty string and is still passed to the client
                        // and the options.
                        val razorPayKeyId = if (TextUtils.isEmpty(data.key))
                            ""
                        else
                            data.key
                        // Each response builds a fresh client bound to the current activity;
                        // handleActivityResult forwards to this latest instance.
                        razorpay = Razorpay(activity!!, razorPayKeyId)

                        val razorpayClient = razorpay
                        // The web view and its client must be attached before any payment call
                        // below, since the SDK runs the checkout inside it.
                        razorpayClient!!.setWebView(currentWebView!!)
                        razorpayClient.setWebviewClient(
                            PaymentWebViewClient(
                                this@PaymentApiUtility,
                                razorpayClient
                            )
                        )

                        razorpayClient.getPaymentMethods(object : PaymentMethodsCallback {
                            override fun onPaymentMethodsReceived(result: String?) {
                            }

                            override fun onError(error: String?) {
                            }
                        })
                        razorpayClient.isValidVpa("sampleuser@okhdfcbank", object : com.razorpay.ValidateVpaCallback {
                            override fun onResponse(response: JSONObject?) {
                            }

                            override fun onFailure() {
                            }
                        })

                        val description = if (TextUtils.isEmpty(data.description))
                            ""
                        else
                            data.description

                        // This local string shadows the field; branch 0 passes the string, while
                        // the UPI options use the parsed double field.
                        var amount = ""
                        if (!TextUtils.isEmpty(data.amount)) {
                            amount = data.amount
                            this@PaymentApiUtility.amount = amount.toDouble()
                        }

                        val email = if (TextUtils.isEmpty(data.email))
                            ""
                        else
                            data.email

                        var mobileNumber = ""
                        if (!TextUtils.isEmpty(data.contact)) {
                            // A contact shorter than ten characters gets the cached mobile and a
                            // space in front of it, so contact "12345" with mobile "9876543210"
                            // becomes "9876543210 12345"; an empty contact stays "".
                            mobileNumber = if (data.contact.length < 10)
                                userCache!!.userData!!.mobile + " " + data.contact
                            else
                                data.contact
                        }

                        // There is no else branch, so codes other than 0, 2, 3, 4 and 6 end here
                        // without any callback.
                        when (paymentMethod) {
                            // PhonePe, Paytm and Google Pay
                            4,
                            6,
                            3 -> {
                                // Do UPI stuff
                                try {
                                    // A JSON error at either try level is only logged, so the
                                    // caller gets no error callback.
                                    val options = JSONObject()
                                    options.put("currency", currency!!.uppercase(Locale.getDefault()))
                                    // The amount is scaled by 100 and rounded, so 499.75 is sent
                                    // as 49975.
                                    options.put("amount", Math.round(this@PaymentApiUtility.amount * 100).toInt())
                                    options.put("contact", mobileNumber)
                                    options.put("email", email)

                                    try {
                                        // The target UPI app package is picked from the method
                                        // code; method 6 uses the third package.
                                        if (paymentMethod == 4) {
                                            options.put("upi_app_package_name", "com.phonepe.app")
                                        } else if (paymentMethod == 3) {
                                            options.put(
                                                "upi_app_package_name",
                                                "com.google.android.apps.nbu.paisa.user"
                                            )
                                        } else if (paymentMethod == 6) {
                                            options.put("upi_app_package_name", "net.one97.paytm")
                                        }

                                        options.put("display_logo", true)
                                        options.put("description", description)
                                        options.put("key_id", razorPayKeyId)

                                        options.put("method", "upi")
                                        options.put("_[flow]", "intent")
                                        // The order id may come from an earlier response when this
                                        // one had none.
                                        options.put("order_id", this@PaymentApiUtility.orderId)

                                        // The payment does not start here;
                                        // RazorpayValidationListener gets the validation result
                                        // together with the same options.
                                        razorpayClient.validateFields(
                                            options,
                                            RazorpayValidationListener(this@PaymentApiUtility, options, false)
                                        )
                                    }
                                    catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            2 -> {
                                // transactionId is non-null here because of the check above; the
                                // callback starts the UPI payment before the dialog for VPA entry
                                // is shown.
                                razorPayCallback!!.startUpiPayment(
                                    razorpay!!,
                                    mobileNumber,
                                    email,
                                    transactionId!!,
                                    orderId
                                )

                                val dialog = UpiDialogFragment(
                                    showGpayOption!!,
                                    paymentParams,
                                    UpiVpaSubmitListener(this@PaymentApiUtility, false)
                                )
                                // Showing a dialog after the state is saved would throw, so it is
                                // skipped then, and the user sees no dialog and gets no callback.
                                if (!fragmentManager!!.isStateSaved) dialog.show(fragmentManager!!, "sd")
                            }

                            // Unlike the UPI options, this branch passes the amount string exactly
                            // as the response gave it, together with the whole response body.
                            0 -> razorPayCallback!!.startPayment(
                                razorpay!!,
                                amount,
                                currency!!,
                                email,
                                mobileNumber,
                                transactionId!!,
                                orderId,
                                data!!
                            )
                        }
                    } else {
                        razorPayCallback!!.onPaymentError(responseStatus, response.message())
                    }
                }
            }
        )
        }
    }

    /**
     * Only sends the request; any response is handled by whatever observes the view model.
     */
    fun fetchSubscriptionDetails(fields: HashMap<String, String>){
        subscriptionViewModel!!.updateTransactionDetailForPhonepe(fields)
    }

    /** Records the order's transaction details with the backend once the order exists. */
    fun addTransaction(fields: HashMap<String, String>) = fetchSubscriptionDetails(fields)

    /**
     * Stores the listener before sending the request, so it is in place before any result can be
     * delivered.
     */
    fun fetchTransactionDetailForPhonePe(fields: HashMap<String, String>, callback: MessageListener){
        transactionDetailCallback = callback
        subscriptionViewModel!!.getTransactionDetailForPhonePe(fields)
    }

    /**
     * Razorpay results are passed on to razorPayCallback, so initiatePayment must have set it
     * first; otherwise the !! throws.
     */
    override fun onPaymentSuccess(razorpayPaymentId: String?) {
        razorPayCallback!!.onPaymentSuccess(razorpayPaymentId)
    }

    override fun onPaymentError(code: Int, message: String?) {
        razorPayCallback!!.onPaymentError(code,message)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?){
        // Before the first order response razorpay is null, and the result is ignored.
        razorpay?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The argument is not read. The code works from the stored payuResponse, paymentParams and
     * payuHashes, and method codes other than 3 and 4 do nothing.
     */
    override fun onValueAddedServiceApiResponse(response: PayuResponse?) {
        if (payuResponse != null) {
            // PhonePe
            if (paymentMethod == 4) {
                ProgressDialogHelper.dismiss()
                payuHashes?.let {
                    // The payment hash is copied into the params only when hashes are present; the
                    // post-params builder then uses these params.
                    paymentParams!!.hash = it.paymentHash
                }
                standAlonePhonePeAvailable = true
                var postData: PostData? = null
                try {
                    postData = com.payu.india.PostParams.PaymentPostParams(paymentParams, "PPINTENT").paymentPostParams
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // A failed or thrown post-params build shows its error and does not start
                // PaymentsActivity.
                if (postData != null && postData.code == 0) {
                    // The config's data is replaced by the payment post string, and the whole
                    // config travels to PaymentsActivity as an extra.
                    payuConfig!!.setData(postData.result)
                } else {
                    Toast.makeText(activity, postData?.result ?: "Request failed, Please try again!", Toast.LENGTH_LONG).show()
                    return
                }


                val intent = Intent(
                    activity,
                    PaymentsActivity::class.java
                )
                intent.putExtra("payuConfig", payuConfig)
                intent.putExtra(
                    "isStandAlonePhonePeAvailable",
                    standAlonePhonePeAvailable
                )
                intent.putExtra("isPaymentByPhonePe", true)
                // The result comes back to the activity with request code 101, where
                // handleActivityResult or other handling can receive it.
                activity!!.startActivityForResult(
                    intent,
                    101
                )
            // Google Pay
            } else if (paymentMethod == 3) {
                ProgressDialogHelper.dismiss()
                payuHashes?.let {
                    paymentParams!!.hash = it.paymentHash
                }
                standAloneGpayAvailable = true
                var postData: PostData? = null
                try {
                    postData = com.payu.india.PostParams.PaymentPostParams(paymentParams, "TEZ").paymentPostParams
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (postData != null && postData.code == 0) {
                    payuConfig!!.setData(postData.result)
                } else {
                    // Same failure handling as the method 4 branch: the builder's message, or a
                    // fixed text when nothing was built, and no launch.
                    Toast.makeText(activity, postData?.result ?: "Request failed, Please try again!", Toast.LENGTH_LONG).show()
                    return
                }


                val intent = Intent(
                    activity,
                    PaymentsActivity::class.java
                )
                intent.putExtra("payuConfig", payuConfig)
                intent.putExtra(
                    "isStandAloneGpayAvailable",
                    standAloneGpayAvailable
                )
                intent.putExtra("isPaymentByGPay", true)
                activity!!.startActivityForResult(
                    intent,
                    101
                )
            }
        }
    }

    /**
     * Second step of the PayU flow: this stores the details response, then sends a
     * value-added-service request whose result goes to onValueAddedServiceApiResponse.
     * paymentParams, payuHashes and payuConfig must already be set.
     */
    override fun onPaymentRelatedDetailsResponse(payuResponse: PayuResponse) {
        ProgressDialogHelper.dismiss()
        this.payuResponse = payuResponse
        val merchantWebService = MerchantWebService()
        merchantWebService.setKey(paymentParams!!.key)
        // The request is signed with the value-added-service hash, not the payment hash, and its
        // three variables are all "default".
        merchantWebService.setCommand("vas_for_mobile_sdk")
        merchantWebService.setHash(payuHashes!!.vasForMobileSdkHash)
        merchantWebService.setVar1("default")
        merchantWebService.setVar2("default")
        merchantWebService.setVar3("default")
        val postData = com.payu.india.PostParams.MerchantWebServicePostParams(merchantWebService).getMerchantWebServicePostParams()

        // A code of 0 means the post string was built. Any other code shows the builder's message,
        // and the flow stops there.
        if (postData.code == 0) {
            payuConfig!!.setData(postData.result)
            // This data is overwritten again by the payment post string in the value-added-service
            // callback before PaymentsActivity starts.
            com.payu.india.Tasks.ValueAddedServiceTask(this).execute(payuConfig)
        } else {
            Toast.makeText(
                activity,
                postData.result,
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
