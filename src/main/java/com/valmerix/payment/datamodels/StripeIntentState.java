package com.valmerix.payment.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class StripeIntentState {
    public String paymentIntentId;
    public String stripeIntent;

    public String getPaymentIntentId() {
        return paymentIntentId;
    }

    public String getStripeIntent() {
        return stripeIntent;
    }
}
