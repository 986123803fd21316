/*
 * Turns the backend's PayU order into a payment that PaymentUtil can run. success checks the
 * reply, fills PaymentParams from the order and the cached profile, and computes the hashes with
 * the order's salt. It stores params, hashes, config and transaction id on paymentUtil before
 * starting two calls. The Google Pay availability check sets paymentUtil.gpayAvailable. The
 * payment-related-details task is given paymentUtil to answer to.
 */
package com.valmerix.util

import android.app.Activity
import android.text.TextUtils
import android.widget.Toast
import com.payu.gpay.GPay
import com.payu.india.Model.MerchantWebService
import com.payu.india.Model.PayuConfig
import com.payu.india.PostParams.MerchantWebServicePostParams
import com.payu.india.Tasks.GetPaymentRelatedDetailsTask
import com.payu.paymentparamhelper.PaymentParams
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.payment.PaymentData2
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * The backend's PayU order for [paymentUtil]: builds the PayU payment parameters and hashes from
 * it, checks Google Pay, and asks PayU for the payment-related details; PaymentUtil carries on in
 * onPaymentRelatedDetailsResponse.
 */
class PayuResponseResolver<T>(
    private val paymentUtil: PaymentUtil,
    private val paymentThrough: Int,
    private val purchasedType: Int,
    private val price: Double?,
    private val expiryDateText: String?,
    activity: Activity,
    params: String
) : ResponseResolver<T>(activity, "PaySubscriptionWithPayUBiz", params) {

    override fun success(body: T) {
        val data = body as? PaymentData2
        val activity = paymentUtil.activity
        // A body that is not PaymentData2, an empty amount, or the string "0" stops the flow here
        // with a toast.
        if (data == null || TextUtils.isEmpty(data.getAmount()) || data.getAmount() == "0") {
            ProgressDialogHelper.dismiss()
            Toast.makeText(activity, "Unable to start the payment", Toast.LENGTH_LONG).show()
            return
        }
        val user = paymentUtil.userCache.getUserData()
        val params = PaymentParams()
        params.key = data.getKey()
        params.amount = data.getAmount()
        params.productInfo = data.getProductInfo()
        // Name and email come from the cached profile, not the order, and become empty strings
        // when no user is cached.
        params.firstName = user?.getName() ?: ""
        params.email = user?.getEmail() ?: ""
        params.txnId = data.getTxnId()
        params.phone = data.getPhone()
        params.surl = data.getSurl()
        params.furl = data.getFurl()
        params.udf1 = data.getUdf1()
        params.udf2 = data.getUdf2()
        params.udf3 = data.getUdf3()
        params.udf4 = data.getUdf4()
        params.udf5 = data.getUdf5()
        params.userCredentials = "default"
        // The hashes take these params as input, so every field must be set before this call.
        // PaymentParams.hash takes the payment hash, while the details hash is reused for both
        // calls below.
        val hashes = CommonUtil.calculateHashes(params, data.getSalt())
        params.hash = hashes.paymentHash
        val config = PayuConfig()
        config.environment = 0
        // These are stored before the Google Pay check and the details task start, so
        // PaymentUtil's later steps find them already set.
        paymentUtil.paymentParams = params
        paymentUtil.payuHashes = hashes
        paymentUtil.payuConfig = config
        paymentUtil.txnId = data.getTxnId()

        GPay.getInstance().checkForPaymentAvailability(
            activity, GPayAvailabilityCallback(paymentUtil), hashes.paymentRelatedDetailsForMobileSdkHash, params.key, "default"
        )
        val service = MerchantWebService()
        service.setKey(params.key)
        service.command = "payment_related_details_for_mobile_sdk"
        // Falls back to "default" if userCredentials is null, the same value set above.
        service.setVar1(params.userCredentials ?: "default")
        service.setHash(hashes.paymentRelatedDetailsForMobileSdkHash)
        val post = MerchantWebServicePostParams(service).merchantWebServicePostParams
        // On code 0, result holds the post data, which becomes the config's data for the task.
        // Otherwise result is shown to the user as a toast and the dialog is closed.
        if (post.code == 0) {
            config.data = post.result
            ProgressDialogHelper.show(activity)
            GetPaymentRelatedDetailsTask(paymentUtil).execute(config)
        } else {
            ProgressDialogHelper.dismiss()
            Toast.makeText(activity, post.result, Toast.LENGTH_LONG).show()
        }
    }

    override fun onError(error: APIError?) {
        ProgressDialogHelper.dismiss()
    }

    /** Records whether Google Pay can take the payment for the PaymentUtil flow. */
    private class GPayAvailabilityCallback(private val paymentUtil: PaymentUtil) : com.payu.gpay.callbacks.PayUGPayCallback() {
        /**
         * Only records the flag; nothing in this class waits for this answer before starting the
         * details task.
         */
        override fun onPaymentInitialisationSuccess() {
            paymentUtil.gpayAvailable = true
        }

        override fun onPaymentInitialisationFailure(code: Int, message: String?) {
            paymentUtil.gpayAvailable = false
        }
    }
}
