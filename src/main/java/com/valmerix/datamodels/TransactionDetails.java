/*
 * Carries the outcome of a purchase: bundle display text, success and subscription flags, status
 * text, the session token and user id, and a list of UserData records with phone-verification
 * flags. Getters return each field unchanged, so a boolean absent from the reply reads false.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class TransactionDetails {
    public ArrayList<UserData> userData;
    public String bundleImage;
    public String bundleTitle;
    public boolean successful;
    public String status;
    public String token;
    public String userId;
    public boolean subscription;

    public ArrayList<UserData> getUserData() {
        return userData;
    }

    public String getBundleImage() {
        return bundleImage;
    }

    public String getBundleTitle() {
        return bundleTitle;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isSubscription() {
        return subscription;
    }
}
