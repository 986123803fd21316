/*
 * Handles the server's reply to a completed payment on a sub-course screen. On success it first
 * clears the stored pending transaction id. For status 200 it then logs the purchase with the
 * amount and currency kept in preferences, fetches the transaction details and cancels pending
 * payment notifications. For any other status it only closes the progress dialog if the screen is
 * still alive, and errors are ignored.
 */
package com.valmerix.Course

import android.content.Intent
import android.os.Build
import android.os.Handler
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.util.PaymentUtil
import com.valmerix.datamodels.PaymentResponse
import com.valmerix.customViews.ProgressDialogHelper
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

/**
 * Passes the activity, two flags, an event tag and the message to ResponseResolver, and keeps the
 * activity for use in success.
 */
class RazorPayCompleteResolver(activity: SubCourseActivity?, msg: String?) :
    ResponseResolver<PaymentResponse?>(activity, false, true, "Subscription_RazorPay_Complete", msg) {
    val courseActivity: SubCourseActivity?

    init {
        courseActivity = activity
    }

    override fun success(response: PaymentResponse?) {
        val obj = courseActivity
        // The stored transaction id is cleared on every success callback, even when the response
        // is null or its status is not 200.
        obj!!.viewModel.defaultPreferences.edit().putString("payment_transactionId", "")
            .apply()
        if (response != null) {
            val intent = Intent()
            intent.putExtra("txnId", obj.transactionId)
            if (response.statusCode == 200) {
                // A null amount is treated as "0", and the currency code is uppercased before
                // lookup, so a stored "inr" becomes INR for Currency.getInstance.
                val strAmount = obj.viewModel.defaultPreferences.getString("payment_final_amount", "")
                val strCurrencyType =
                    obj.viewModel.defaultPreferences.getString("payment_currency_type", "")
                obj.viewModel.logger.logPurchase(
                    BigDecimal.valueOf((strAmount ?: "0").toDouble()),
                    Currency.getInstance(strCurrencyType?.uppercase(Locale.getDefault())),
                    obj.facebookBundle
                )
                obj.viewModel.firebaseAnalytics.logEvent("purchase", obj.eventBundle)

                // On API 30 (R) and above the details are fetched at once; on older versions the
                // fetch is posted to run 5000 ms later on the calling thread's looper.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    obj.getTransactionDetails(obj.transactionId)
                } else {
                    val handler = Handler()
                    handler.postDelayed({
                        obj.getTransactionDetails(obj.transactionId)
                    }, 5000)
                }
                // Runs right away, without waiting for the delayed fetch on older versions.
                PaymentUtil(obj.activity).cancelPendingNotifications()
            } else if (ProgressDialogHelper.isShowing() && !obj.isFinishing && !obj.isDestroyed) {
                // Reached only for status codes other than 200, and only while the shared progress
                // dialog is showing and the activity is neither finishing nor destroyed.
                ProgressDialogHelper.dismiss()
            }
        }
    }

    /**
     * Errors are consumed with no action, so the progress dialog and the stored transaction id
     * stay as they were.
     */
    override fun onError(error: APIError) {
    }
}
