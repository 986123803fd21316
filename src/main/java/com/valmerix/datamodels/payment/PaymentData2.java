/*
 * Carries a payment request as the server sends it: amount, transaction id, success and failure
 * URLs, the udf1 to udf5 fields, the payer's contact details and a hash string. Every value is
 * kept as text, and each getter returns its field unchanged.
 */
package com.valmerix.datamodels.payment;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class PaymentData2 {
    /**
     * Kept as text exactly as sent; nothing here parses or rounds it.
     */
    public String amount;
    public String txnId;
    public String furl;
    public String key;
    public String phone;
    public String productInfo;
    public String surl;
    public String udf1;
    public String udf2;
    public String udf3;
    public String udf4;
    public String udf5;
    public String name;
    public String salt;
    public String email;
    public String hashString;
    public String razorpayKey;

    public String getAmount() {
        return amount;
    }

    public String getTxnId() {
        return txnId;
    }

    public String getFurl() {
        return furl;
    }

    public String getKey() {
        return key;
    }

    public String getPhone() {
        return phone;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public String getSurl() {
        return surl;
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

    public String getName() {
        return name;
    }

    public String getSalt() {
        return salt;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returned as received; nothing in this class computes or checks the hash against the other
     * fields.
     */
    public String getHashString() {
        return hashString;
    }

}
