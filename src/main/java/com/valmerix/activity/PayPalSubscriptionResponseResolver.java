package com.valmerix.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.valmerix.datamodels.PaymentData2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * The PayPal order of the old payment options screen: its transaction id is kept and the payment
 * details go to the backend; without a transaction the screen returns 3 (failed).
 */
public final class PayPalSubscriptionResponseResolver extends ResponseResolver<PaymentData2> {
    public final PaymentOptionActivity_Depricated_ activity;

    public PayPalSubscriptionResponseResolver(PaymentOptionActivity_Depricated_ activity, Activity context, String params) {
        super(context, true, true, "PaySubscriptionWithPayPal", params);
        this.activity = activity;
    }

    @Override
    public void success(PaymentData2 data) {
        if (data == null || TextUtils.isEmpty(data.getTxnId())) {
            PaymentOptionActivity_Depricated_.finishWithResult(activity, false);
            return;
        }
        activity.subscriptionViewModel.transactionId = data.getTxnId();
        activity.orderId = data.getOrderId();
        PaymentOptionActivity_Depricated_.notifyPaymentDetails(activity);
    }

    @Override
    public void onError(APIError error) {
        PaymentOptionActivity_Depricated_.finishWithResult(activity, false);
    }
}
