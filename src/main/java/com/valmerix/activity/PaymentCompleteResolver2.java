/*
 * Handles the reply to the subscription-complete call for the recommended test screen. The stored
 * transaction id is cleared first. A 200 status code reads the saved amount and currency, logs the
 * purchase to both analytics loggers, fetches the transaction details and cancels pending payment
 * notifications. Any other status only closes the progress indicators, and a failed call only
 * dismisses the screen's progress.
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

public final class PaymentCompleteResolver2 extends ResponseResolver<PaymentResponse> {
    public final RecommendedTestActivity activity;

    public PaymentCompleteResolver2(RecommendedTestActivity recommendedTestActivity, Activity activity2, String str) {
        super(activity2, true, true, "Subscription_RazorPay_Complete", str);
        this.activity = recommendedTestActivity;
    }

    @Override
    public final void onError(APIError error) {
        this.activity.dismissProgress();
    }

    @Override
    public void success(PaymentResponse paymentResponse) {
        // Cleared before the null and status checks, so it is emptied whatever the response holds.
        this.activity.prefs.edit().putString("payment_transactionId", "").apply();
        if (paymentResponse != null) {
            new Intent().putExtra("txnId", this.activity.transactionId);
            if (paymentResponse.getStatusCode() == 200) {
                this.activity.dismissProgress();
                this.activity.finalAmount = this.activity.prefs.getString("payment_final_amount", "");
                this.activity.currencyType = this.activity.prefs.getString("payment_currency_type", "");
                // An empty string from a missing key makes parseDouble throw, and a code that is
                // not ISO 4217 makes Currency.getInstance throw.
                this.activity.facebookLogger.logPurchase(BigDecimal.valueOf(Double.parseDouble(this.activity.finalAmount)), Currency.getInstance(this.activity.currencyType.toUpperCase()), this.activity.facebookParams);
                this.activity.firebaseAnalytics.logEvent("purchase", this.activity.analyticsParams);
                // On API 30 and above the details are fetched at once; below that a progress
                // dialog is shown and the fetch runs five seconds later on this thread's looper.
                if (Build.VERSION.SDK_INT >= 30) {
                    this.activity.fetchTransactionDetails(this.activity.transactionId, this.activity.finalAmount);
                } else {
                    ProgressDialogHelper.show(this.activity);
                    new Handler().postDelayed(() -> this.activity.fetchTransactionDetails(this.activity.transactionId, this.activity.finalAmount), 5000L);
                }
                new PaymentUtil(this.activity).cancelPendingNotifications();
                return;
            }
            this.activity.dismissProgress();
            // The shared dialog is dismissed only while the activity is neither finishing nor
            // destroyed.
            if (ProgressDialogHelper.isShowing() && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                ProgressDialogHelper.dismiss();
            }
        }
    }
}
