/*
 * Handles the "Subscription_RazorPay_Complete" response for RecommendedDocActivity. It always
 * clears the stored transaction ID first. On status 200 it loads the saved final amount and
 * currency into the activity and then follows up on the transaction. That happens at once on API
 * 30 and above, and otherwise after a delay behind a progress dialog. Any other status only hides
 * the progress indicators.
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

public final class PaymentCompleteResolver extends ResponseResolver<PaymentResponse> {
    public final RecommendedDocActivity activity;

    /**
     * recommendedDocActivity receives the results, while hostActivity and str go to the base
     * resolver.
     */
    public PaymentCompleteResolver(RecommendedDocActivity recommendedDocActivity, Activity hostActivity, String str) {
        super(hostActivity, true, true, "Subscription_RazorPay_Complete", str);
        this.activity = recommendedDocActivity;
    }

    @Override
    public final void onError(APIError apiError) {
        // On failure only the activity's progress is hidden; the stored transaction ID is not
        // cleared on this path.
        activity.dismissProgress();
    }

    @Override
    public void success(PaymentResponse paymentResponse) {
        // Runs before the null check, so the stored ID is cleared even when the body is null or
        // the status is not 200.
        activity.preferences.edit().putString("payment_transactionId", "").apply();
        if (paymentResponse != null) {
            new Intent().putExtra("txnId", activity.transactionId);
            int statusCode = paymentResponse.getStatusCode();
            // Only 200 counts as success; every other code falls through to the dismissal below.
            if (statusCode == 200) {
                activity.dismissProgress();
                RecommendedDocActivity docActivity = activity;
                // Both values default to an empty string when nothing was saved earlier in the
                // payment flow.
                docActivity.finalAmount = docActivity.preferences.getString("payment_final_amount", "");
                RecommendedDocActivity docActivity2 = activity;
                docActivity2.paymentCurrencyType = docActivity2.preferences.getString("payment_currency_type", "");
                // On API 30 and above, details are fetched immediately using the transaction ID
                // and the amount just loaded.
                if (Build.VERSION.SDK_INT >= 30) {
                    RecommendedDocActivity docActivity3 = activity;
                    docActivity3.fetchTransactionDetails(docActivity.transactionId, docActivity.finalAmount);
                } else {
                    ProgressDialogHelper.show(activity);
                    // Delayed follow-up run after five seconds on older Android versions
                    new Handler().postDelayed(new androidx.credentials.playservices.b(this, 6), 5000L);
                }
                // Runs after either branch above, so pending payment notifications are cancelled
                // whenever the status is 200.
                new PaymentUtil(activity).cancelPendingNotifications();
                return;
            }
            activity.dismissProgress();
            // The shared progress dialog is only touched while the activity is still alive, to
            // avoid dismissing it against a finishing or destroyed window.
            if (ProgressDialogHelper.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
                ProgressDialogHelper.dismiss();
            }
        }

    }
}
