package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class GiftDetails {
    public String name;
    public String giftCode;
    public String link;
    public String email;
    public String phone;

    public String getName() {
        return name;
    }

    public String getGiftCode() {
        return giftCode;
    }

    public String getLink() {
        return link;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }
}
