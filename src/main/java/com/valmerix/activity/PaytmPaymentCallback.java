package com.valmerix.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.valmerix.datamodels.PaytmOrderResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * On a created order, starts the Paytm transaction and routes its callbacks to the payment
 * activity.
 */
public final class PaytmPaymentCallback extends ResponseResolver<PaytmOrderResponse> {
    public final SubscriptionPaymentBaseClass activity;

    public PaytmPaymentCallback(SubscriptionPaymentBaseClass activity, SubscriptionPaymentBaseClass context, String commonParams) {
        super(context, true, true, "Subscription_PayTmSDK", commonParams);
        this.activity = activity;
    }

    @Override
    public void success(PaytmOrderResponse body) {
        String string = body.getOrderId();
        // The order id is stored before the transaction starts so later result handling can refer
        // to it.
        this.activity.orderId = string;

        // The transaction token comes from the nested Paytm response; the call would throw if that
        // nested part is absent.
        com.paytm.pgsdk.b request = new com.paytm.pgsdk.b(body.getOrderId(), body.getMerchantId(), body.PaytmResponse.body.getTxnToken(), body.getAmount(), body.getCallbackUrl());
        com.paytm.pgsdk.n transactionManager = new com.paytm.pgsdk.n(request, new com.paytm.pgsdk.g() {
            @Override
            public void a(String s, String s1) {
                Toast.makeText(PaytmPaymentCallback.this.activity, "Unable to load webpage " + s, Toast.LENGTH_LONG).show();
            }
            @Override
            public void b() {
                Toast.makeText(PaytmPaymentCallback.this.activity, "UI Error Some error occured while initializing UI of Payment Gateway Activity", Toast.LENGTH_LONG).show();
            }
            @Override
            public void c() {
                Toast.makeText(PaytmPaymentCallback.this.activity, "Network connection error: Check your internet connectivity", Toast.LENGTH_LONG).show();
            }
            @Override
            public void d(Bundle bundle) {
                // A null result bundle is dropped without notifying the activity.
                if (bundle != null) {
                    SubscriptionPaymentBaseClass.handlePaytmResponse(PaytmPaymentCallback.this.activity, bundle);
                }
            }
            @Override
            public void e() {
                // This callback reports the payment as not successful.
                PaytmPaymentCallback.this.activity.onPaymentResult(false);
            }
            @Override
            public void f(String s) {
                Toast.makeText(PaytmPaymentCallback.this.activity, s, Toast.LENGTH_LONG).show();
            }
        });
        // The flag is set before the transaction starts so it applies to this run.
        transactionManager.c = true;
        transactionManager.c(this.activity);
    }

    @Override
    public void onError(APIError error) {

    }
}
