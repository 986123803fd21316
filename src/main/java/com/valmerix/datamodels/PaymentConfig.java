package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class PaymentConfig {
    public ArrayList<Object> subsPaymentPlans;

    public ArrayList<Object> getSubsPaymentPlans() {
        return subsPaymentPlans;
    }
}
