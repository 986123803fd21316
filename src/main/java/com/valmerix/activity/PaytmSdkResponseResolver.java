package com.valmerix.activity;

import android.app.Activity;

import com.valmerix.datamodels.PaymentResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * The backend's answer to the Paytm SDK's result sent by the old payment options screen: the
 * screen returns OK for status 200, 3 otherwise.
 */
public final class PaytmSdkResponseResolver extends ResponseResolver<PaymentResponse> {
    public final PaymentOptionActivity_Depricated_ activity;

    public PaytmSdkResponseResolver(PaymentOptionActivity_Depricated_ activity, Activity context, String params) {
        super(context, false, true, "SubscriptionResponseFromPayTmSDK", params);
        this.activity = activity;
    }

    @Override
    public void success(PaymentResponse response) {
        PaymentOptionActivity_Depricated_.finishWithResult(activity, response != null && response.getStatusCode() == 200);
    }

    @Override
    public void onError(APIError error) {
        PaymentOptionActivity_Depricated_.finishWithResult(activity, false);
    }
}
