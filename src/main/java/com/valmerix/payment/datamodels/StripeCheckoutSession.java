package com.valmerix.payment.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class StripeCheckoutSession {
    public String transactionId;
    public String url;

    public String getTransactionId() {
        return transactionId;
    }

    public String getUrl() {
        return url;
    }

    // The checkout session's id, kept to complete the payment after checkout.
    public String sessionId;

    public String getSessionId() {
        return sessionId;
    }
}
