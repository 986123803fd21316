package com.valmerix.payment.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class PartnerPackagesResponse {
    public ArrayList<Object> packages;

    public ArrayList<Object> getPackages() {
        return packages;
    }
}
