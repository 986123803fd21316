package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ChatMessage {
    public String date;
    public String senderId;
    public int readStatus;
    public String message;

    public String getDate() {
        return date;
    }

    public String getSenderId() {
        return senderId;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public String getMessage() {
        return message;
    }
}
