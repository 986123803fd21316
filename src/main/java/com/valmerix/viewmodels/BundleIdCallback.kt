/*
 * Handles the subscription-details reply. Both outcomes first close the progress dialog. On
 * success, the category id and name from the constructor and the bundle id from the reply go into
 * a Bundle, and the payment screen starts with that Bundle.
 */
package com.valmerix.viewmodels

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.SubscriptionPaymentData
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * Opens the payment screen for the category once its bundle id is known; a missing bundle id is
 * sent as 0.
 */
class BundleIdCallback(
    private val activity: Activity,
    private val catId: String?,
    private val catName: String?,
    payload: String
) : ResponseResolver<SubscriptionPaymentData>(activity, "GetSubscriptionDetails", payload) {

    override fun success(paymentData: SubscriptionPaymentData) {
        ProgressDialogHelper.dismiss()
        val bundle = Bundle()
        bundle.putString("catId", catId)
        bundle.putString("catName", catName)
        // catId and catName may be null and are passed on as they are. Only the bundle id is given
        // a default.
        bundle.putInt("bundleId", paymentData.getBundleId()?.toInt() ?: 0)
        val intent = Intent(activity, PaymentBaseActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    /**
     * On error, the user stays on the current screen, and this callback shows nothing.
     */
    override fun onError(error: APIError) {
        ProgressDialogHelper.dismiss()
    }
}
