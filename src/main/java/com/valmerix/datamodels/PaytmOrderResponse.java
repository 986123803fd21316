package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class PaytmOrderResponse {
    public String orderId;
    public String PaytmResponse;
    public String amount;
    public String callbackUrl;
    public String mid;
    public String customerId;
    public String merchantId;
    public String txnToken;

    public String getOrderId() {
        return orderId;
    }

    public String getPaytmResponse() {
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
}
