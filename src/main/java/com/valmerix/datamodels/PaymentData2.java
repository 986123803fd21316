/*
 * Carries the details of a payment order from the backend, from amount and contact data to gateway
 * keys and transaction ids, for the checkout to read. The class stores each value as the String
 * the reply held and does no checking or conversion, so a key missing from the reply reads back as
 * null.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class PaymentData2 {
    public String amount;
    public String contact;
    public String description;
    public String email;
    public String orderId;
    public String keyId;
    public String key;
    /**
     * transactionId and txnId, like contact and contactNumber, are separate fields, each read by
     * its own getter; nothing copies one into the other.
     */
    public String transactionId;
    public String contactNumber;
    public String authKey;
    public String razorpayKey;
    public String txnId;
    public String udf1;
    public String udf2;
    public String udf3;
    public String udf4;
    public String udf5;

    public String getAmount() {
        return amount;
    }

    public String getContact() {
        return contact;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getAuthKey() {
        return authKey;
    }

    public String getRazorpayKey() {
        return razorpayKey;
    }

    public String getTxnId() {
        return txnId;
    }

    /**
     * udf1() to udf5() return the same fields as getUdf1() to getUdf5().
     */
    public String udf1() {
        return udf1;
    }

    public String udf2() {
        return udf2;
    }

    public String udf3() {
        return udf3;
    }

    public String udf4() {
        return udf4;
    }

    public String udf5() {
        return udf5;
    }

    public String getUdf1() {
        return udf1;
    }

    public String getUdf2() {
        return udf2;
    }

    public String getUdf3() {
        return udf3;
    }

    public String getUdf4() {
        return udf4;
    }

    public String getUdf5() {
        return udf5;
    }

    /** The Razorpay key id of the order (key_id). */
    public String getKey() {
        // Reads keyId, giving the same value as getKeyId(); no getter here returns the key field.
        return keyId;
    }
}
