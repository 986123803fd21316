package com.valmerix.payment.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class PartnerPackagesResponse {
    public ArrayList<com.valmerix.datamodels.StudyPackage> packages;

    public ArrayList<com.valmerix.datamodels.StudyPackage> getPackages() {
        return packages;
    }
}
