/*
 * Handles the server's reply to a Paytm order request for a subscription and starts the Paytm SDK
 * transaction from it. success stores the order id on the activity, builds a PaytmOrder from the
 * order id, merchant id, transaction token, amount and callback URL, and passes it to a
 * TransactionManager. That manager's callback turns SDK failures into toasts or a message dialog
 * and sends non-null responses to the activity's static onTransactionResponse. onError does
 * nothing here.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.PaytmOrderResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class SubscriptionPaytmCallback extends ResponseResolver<PaytmOrderResponse>  {
    public final SubscriptionPaymentActivity_Depricated activity;

    /**
     * The first activity is the one this callback acts on; the second goes to ResponseResolver
     * along with two flags, a tag name and the request string.
     */
    public SubscriptionPaytmCallback(SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity_Depricated0, SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity_Depricated1, String str) {
        super(subscriptionPaymentActivity_Depricated1, true, true, "Subscription_PayTmSDK", str);
        this.activity = subscriptionPaymentActivity_Depricated0;
    }

    @Override
    public final void onError(APIError errorResponse) {
    }

    @Override
    public void success(  PaytmOrderResponse paytmOrderResponse) {
        String orderId = paytmOrderResponse.getOrderId();
        SubscriptionPaymentActivity_Depricated activity = this.activity;
        // Saved before the transaction starts, so later steps on the activity can read this
        // order's id.
        activity.orderId = orderId;
        // The token is read from the nested PaytmResponse body, so a reply without that body
        // throws here before any transaction starts.
        com.paytm.pgsdk.PaytmOrder paytmOrder = new com.paytm.pgsdk.PaytmOrder(paytmOrderResponse.getOrderId(), paytmOrderResponse.getMid(), paytmOrderResponse.PaytmResponse.body.getTxnToken(), paytmOrderResponse.getAmount(), paytmOrderResponse.getCallbackUrl());
        com.paytm.pgsdk.TransactionManager paytmProcessor = new com.paytm.pgsdk.TransactionManager(paytmOrder, new com.paytm.pgsdk.PaytmPaymentTransactionCallback() {
            @Override
            public final void onErrorLoadingWebPage(String description, String failingUrl) {
                Toast.makeText(SubscriptionPaytmCallback.this.activity, "Unable to load webpage " + description, Toast.LENGTH_LONG).show();
            }

            @Override
            public final void someUIErrorOccurred() {
                Toast.makeText(SubscriptionPaytmCallback.this.activity, "UI Error Some error occured while initializing UI of Payment Gateway Activity", Toast.LENGTH_LONG).show();
            }

            @Override
            public final void networkNotAvailable() {
                Toast.makeText(SubscriptionPaytmCallback.this.activity, "Network connection error: Check your internet connectivity", Toast.LENGTH_LONG).show();
            }

            @Override
            public final void onTransactionResponse(Bundle bundle) {
                // A null bundle is ignored, so no response handling runs for it.
                if (bundle != null) {
                    SubscriptionPaymentActivity_Depricated.onTransactionResponse(SubscriptionPaytmCallback.this.activity, bundle);
                }
            }

            @Override
            public final void clientAuthenticationFailed() {
                SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity_Depricated = SubscriptionPaytmCallback.this.activity;
                String string = subscriptionPaymentActivity_Depricated.getString(R.string.error);
                String string2 = SubscriptionPaytmCallback.this.activity.getString(R.string.okay);
                // Shows the error title, a fixed retry message and an okay button; the lambda
                // passed in handles the dialog's button.
                new MessageDialog(subscriptionPaymentActivity_Depricated).showDialog(string, "Please retry with valid parameters", string2, false, new androidx.privacysandbox.ads.adservices.java.internal.a(7));
            }

            @Override
            public final void onErrorProceed(String message) {
                Toast.makeText(SubscriptionPaytmCallback.this.activity, message, Toast.LENGTH_LONG).show();
            }
        });
        // Assist is enabled before startTransaction, which launches the payment flow from the
        // activity; results come back through the callback above.
        paytmProcessor.setEnableAssist(true);
        paytmProcessor.startTransaction(activity);
    }
}
