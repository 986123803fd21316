package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class PaymentStatus {
    public String checksum;
    public String request;
    public String transactionId;

    public String getChecksum() {
        return checksum;
    }

    public String getRequest() {
        return request;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
