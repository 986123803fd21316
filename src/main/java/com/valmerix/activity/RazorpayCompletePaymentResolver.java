package com.valmerix.activity;

import android.app.Activity;

import com.valmerix.datamodels.PaymentResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * The backend's answer to a finished Razorpay payment on the old payment options screen. For a
 * successful payment the screen returns its result (OK for status 200, 3 otherwise); a failed one
 * has returned 3 already.
 */
public final class RazorpayCompletePaymentResolver extends ResponseResolver<PaymentResponse> {
    public final PaymentOptionActivity_Depricated_ activity;
    public final boolean isSuccess;

    public RazorpayCompletePaymentResolver(PaymentOptionActivity_Depricated_ activity, Activity context, boolean isSuccess, String params) {
        super(context, false, true, "Subscription_RazorPay_Complete", params);
        this.activity = activity;
        this.isSuccess = isSuccess;
    }

    @Override
    public void success(PaymentResponse response) {
        if (isSuccess) {
            PaymentOptionActivity_Depricated_.finishWithResult(activity, response != null && response.getStatusCode() == 200);
        }
    }

    @Override
    public void onError(APIError error) {
        if (isSuccess) {
            PaymentOptionActivity_Depricated_.finishWithResult(activity, false);
        }
    }
}
