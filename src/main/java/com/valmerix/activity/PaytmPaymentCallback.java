/*
 * Handles the order response of the Subscription_PayTmSDK request and starts a payment transaction
 * with the Paytm SDK. On success the order id is stored on the activity. A PaytmOrder is built
 * from the order id, merchant id, transaction token, amount and callback URL in the response, and
 * a TransactionManager launches the payment from the activity. SDK callbacks report page-load, UI
 * and network failures as long toasts and pass a non-null transaction bundle to
 * handlePaytmResponse. A client authentication failure is reported as an unsuccessful payment.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.valmerix.datamodels.PaytmOrderResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class PaytmPaymentCallback extends ResponseResolver<PaytmOrderResponse> {
    public final SubscriptionPaymentBaseClass activity;

    /**
     * activity receives the payment results, while context and the two true flags go to
     * ResponseResolver, where the flags' meaning is defined.
     */
    public PaytmPaymentCallback(SubscriptionPaymentBaseClass activity, SubscriptionPaymentBaseClass context, String commonParams) {
        super(context, true, true, "Subscription_PayTmSDK", commonParams);
        this.activity = activity;
    }

    @Override
    public void success(PaytmOrderResponse body) {
        String string = body.getOrderId();
        // Stored before the transaction starts, so the activity already holds the id by the time
        // any SDK callback fires.
        this.activity.orderId = string;

        // The transaction token is read from the nested PaytmResponse body; a response without
        // that body throws a NullPointerException here.
        com.paytm.pgsdk.PaytmOrder request = new com.paytm.pgsdk.PaytmOrder(body.getOrderId(), body.getMerchantId(), body.PaytmResponse.body.getTxnToken(), body.getAmount(), body.getCallbackUrl());
        com.paytm.pgsdk.TransactionManager transactionManager = new com.paytm.pgsdk.TransactionManager(request, new com.paytm.pgsdk.PaytmPaymentTransactionCallback() {
            @Override
            public void onErrorLoadingWebPage(String s, String s1) {
                Toast.makeText(PaytmPaymentCallback.this.activity, "Unable to load webpage " + s, Toast.LENGTH_LONG).show();
            }
            @Override
            public void someUIErrorOccurred() {
                Toast.makeText(PaytmPaymentCallback.this.activity, "UI Error Some error occured while initializing UI of Payment Gateway Activity", Toast.LENGTH_LONG).show();
            }
            @Override
            public void networkNotAvailable() {
                Toast.makeText(PaytmPaymentCallback.this.activity, "Network connection error: Check your internet connectivity", Toast.LENGTH_LONG).show();
            }
            @Override
            public void onTransactionResponse(Bundle bundle) {
                // A null bundle is ignored, so no result is reported for that callback.
                if (bundle != null) {
                    SubscriptionPaymentBaseClass.handlePaytmResponse(PaytmPaymentCallback.this.activity, bundle);
                }
            }
            @Override
            public void clientAuthenticationFailed() {
                // Only this failure calls onPaymentResult(false); the other error callbacks show a
                // toast and report nothing to the activity.
                PaytmPaymentCallback.this.activity.onPaymentResult(false);
            }
            @Override
            public void onErrorProceed(String s) {
                Toast.makeText(PaytmPaymentCallback.this.activity, s, Toast.LENGTH_LONG).show();
            }
        });
        transactionManager.setEnableAssist(true);
        transactionManager.startTransaction(this.activity);
    }

    @Override
    public void onError(APIError error) {

    }
}
