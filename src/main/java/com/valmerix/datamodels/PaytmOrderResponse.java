package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class PaytmOrderResponse {
    public String orderId;
    public PaytmTxnResponse PaytmResponse;
    public String amount;
    public String callbackUrl;
    public String mid;
    public String customerId;
    public String merchantId;
    public String txnToken;

    public String getOrderId() {
        return orderId;
    }

    public PaytmTxnResponse getPaytmResponse() {
        return PaytmResponse;
    }

    public String getAmount() {
        return amount;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getMid() {
        return mid;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getTxnToken() {
        return txnToken;
    }

    /** Paytm's initiate-transaction reply carried in PaytmResponse; its body holds the token. */
    public static class PaytmTxnResponse {
        public Body body;
    }

    public static class Body {
        public String txnToken;

        public String getTxnToken() {
            return txnToken;
        }

        public String getToken() {
            return txnToken;
        }
    }
}
