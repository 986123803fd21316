package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class NotificationItem {
    public int imageRes;
    public String url;
    public String name;
    public String names;
    /** Never null: the inbox reads it unchecked, and its own notices (the 4-argument form) carry none. */
    public String imageUrl = "";
    public String message;
    public String contentType;
    public String date;
    public int type;
    public int imageType;

    public NotificationItem() {
    }

    public NotificationItem(String name, String message, String url, int imageRes) {
        this.name = name;
        this.message = message;
        this.url = url;
        this.imageRes = imageRes;
    }

    public String getName() {
        return name;
    }

    public String getNames() {
        return names;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDate() {
        return date;
    }

    public int getType() {
        return type;
    }

    public int getImageType() {
        return imageType;
    }
}
