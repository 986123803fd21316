package com.valmerix.datamodels.payment;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class PaymentDetails {
    public String d;
    public String e;
    public String amount;
    public String furl;
    public String key;
    public String phone;
    public String productInfo;
    public String salt;
    public String surl;
    public String txnId;
    public String udf1;
    public String udf2;
    public String udf3;
    public String udf4;
    public String udf5;

}
