package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class UserData {
    public boolean verifiedPhone;
    public boolean phoneVerified;

    public boolean hasVerifiedPhone() {
        return verifiedPhone;
    }

    public boolean isPhoneVerified() {
        return phoneVerified;
    }
}
