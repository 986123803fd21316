/*
 * Handles the server's reply to completing a Razorpay subscription payment. An error only
 * dismisses progress; a reply first clears the stored pending transaction id, and for status 200
 * it logs the purchase to Facebook and Firebase with the amount and currency saved in prefs, then
 * fetches transaction details and cancels pending payment notifications.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.PaymentResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.PaymentUtil;

import java.math.BigDecimal;
import java.util.Currency;

public final class RazorPayCompleteResolver extends ResponseResolver<PaymentResponse> {
    public final SubCourseActivity__ activity;

    public RazorPayCompleteResolver(SubCourseActivity__ subCourseActivity__, Activity activity, String str) {
        super(activity, false, true, "Subscription_RazorPay_Complete", str);
        this.activity = subCourseActivity__;
    }

    @Override
    public final void onError(APIError aPIError) {
        SubCourseActivity__ subCourseActivity__ = this.activity;
        subCourseActivity__.dismissProgress();
    }

    @Override
    public void success(PaymentResponse paymentResponse) {
        SubCourseActivity__ subCourseActivity__ = this.activity;
        Intent intent = new Intent();
        // The stored transaction id is blanked before the status is checked, so a non-200 reply
        // also drops it.
        subCourseActivity__.prefs.edit().putString("payment_transactionId", "").apply();
        subCourseActivity__.dismissProgress();
        if (paymentResponse != null) {
            intent.putExtra("txnId", subCourseActivity__.transactionId);
            int statusCode = paymentResponse.getStatusCode();
            if (statusCode != 200) {
                subCourseActivity__.dismissProgress();
                // The shared ProgressDialogHelper is dismissed only while it shows and the
                // activity is neither finishing nor destroyed.
                if (!ProgressDialogHelper.isShowing() || subCourseActivity__.isFinishing() || subCourseActivity__.isDestroyed()) {
                    return;
                }
                ProgressDialogHelper.dismiss();
                return;
            }
            subCourseActivity__.dismissProgress();
            // The saved amount and currency feed the purchase log; e.g. "499.00" and "inr" give
            // 499.0 in INR. An empty amount makes parseDouble throw, and an empty or unknown code
            // makes Currency.getInstance throw.
            subCourseActivity__.finalAmount = subCourseActivity__.prefs.getString("payment_final_amount", "");
            SubCourseActivity__ subCourseActivity__2 = this.activity;
            subCourseActivity__2.currencyType = subCourseActivity__2.prefs.getString("payment_currency_type", "");
            subCourseActivity__.facebookLogger.logPurchase(BigDecimal.valueOf(Double.parseDouble(subCourseActivity__.finalAmount)), Currency.getInstance(subCourseActivity__.currencyType.toUpperCase()), subCourseActivity__.fbParams);
            subCourseActivity__.firebaseAnalytics.logEvent("purchase", subCourseActivity__.analyticsParams);
            // On API 30 and up the details are fetched at once; below it the fetch is posted 5000
            // ms later on the current thread's looper.
            if (Build.VERSION.SDK_INT >= 30) {
                subCourseActivity__.fetchTransactionDetails(subCourseActivity__.transactionId);
            } else {
                new Handler().postDelayed(() -> subCourseActivity__.fetchTransactionDetails(subCourseActivity__.transactionId), 5000L);
            }
            new PaymentUtil(subCourseActivity__.self).cancelPendingNotifications();
        }
    }
}
