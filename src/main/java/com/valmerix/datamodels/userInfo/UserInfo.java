package com.valmerix.datamodels.userInfo;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class UserInfo {
    public String value;
    public String title;
    public String category;

    public UserInfo() {
    }

    public UserInfo(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

}
