package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ContentItem {
    public String contentDetail;
    public int type;
    public String userImage;
    public int dateTime;
    public String message;
    public String content;
    public String date;
    public String text;
    public String userName;
    public boolean saved;

    public String getContentDetail() {
        return contentDetail;
    }

    public int getType() {
        return type;
    }

    public String getUserImage() {
        return userImage;
    }

    public int getDateTime() {
        return dateTime;
    }

    public String getMessage() {
        return message;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getText() {
        return text;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isSaved() {
        return saved;
    }

    public static class ContentDetail {
    }

    public void markSaved() {
        this.saved = true;
    }
}
