/*
 * Completes a subscription payment for UnAttemptedTestActivity once the server answers. A status
 * code of 200 reports the purchase to two analytics loggers, requests the transaction details and
 * cancels pending payment notifications. Other status codes and errors only close the progress
 * indicators. The amount, currency and transaction id are read from the activity and its
 * preferences, so they must be stored before this reply arrives.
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

public final class SubscriptionPaymentResolver extends ResponseResolver<PaymentResponse> {
    public final UnAttemptedTestActivity activity;

    public SubscriptionPaymentResolver(UnAttemptedTestActivity unAttemptedTestActivity, Activity activity, String str) {
        super(activity, true, true, "Subscription_RazorPay_Complete", str);
        this.activity = unAttemptedTestActivity;
    }

    @Override
    public void onError(APIError aPIError) {
        this.activity.dismissProgress();
    }

    @Override
    public void success(PaymentResponse paymentResponse) {
        UnAttemptedTestActivity unAttemptedTestActivity = this.activity;
        // The stored transaction id is cleared first, for every reply including a null one.
        unAttemptedTestActivity.prefs.edit().putString("payment_transactionId", "").apply();
        if (paymentResponse != null) {
            new Intent().putExtra("txnId", unAttemptedTestActivity.transactionId);
            if (paymentResponse.getStatusCode() == 200) {
                unAttemptedTestActivity.dismissProgress();
                // The amount must parse as a double and the upper-cased currency must be a valid
                // ISO 4217 code, otherwise parseDouble or Currency.getInstance throws here.
                unAttemptedTestActivity.finalAmount = unAttemptedTestActivity.prefs.getString("payment_final_amount", "");
                unAttemptedTestActivity.currencyType = unAttemptedTestActivity.prefs.getString("payment_currency_type", "");
                unAttemptedTestActivity.facebookLogger.logPurchase(BigDecimal.valueOf(Double.parseDouble(unAttemptedTestActivity.finalAmount)), Currency.getInstance(unAttemptedTestActivity.currencyType.toUpperCase()), unAttemptedTestActivity.facebookParams);
                unAttemptedTestActivity.analytics.logEvent("purchase", unAttemptedTestActivity.purchaseParams);
                // On API level 30 and above the details are requested at once; below it, a
                // progress dialog is shown and the request runs 3000 ms later.
                if (Build.VERSION.SDK_INT >= 30) {
                    unAttemptedTestActivity.getTransactionDetails(unAttemptedTestActivity.transactionId, unAttemptedTestActivity.finalAmount);
                } else {
                    ProgressDialogHelper.show(unAttemptedTestActivity);
                    new Handler().postDelayed(() -> unAttemptedTestActivity.getTransactionDetails(unAttemptedTestActivity.transactionId, unAttemptedTestActivity.finalAmount), 3000);
                }
                new PaymentUtil(unAttemptedTestActivity).cancelPendingNotifications();
            } else {
                unAttemptedTestActivity.dismissProgress();
                // The shared dialog is closed only if it is showing and the activity is still
                // alive.
                if (ProgressDialogHelper.isShowing() && !unAttemptedTestActivity.isFinishing() && !unAttemptedTestActivity.isDestroyed()) {
                    ProgressDialogHelper.dismiss();
                }
            }
        }
    }
}
