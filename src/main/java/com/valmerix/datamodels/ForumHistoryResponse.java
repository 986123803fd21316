package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ForumHistoryResponse {
    public ArrayList<Object> posts;
    public int status;
    public String message;

    public ArrayList<Object> getPosts() {
        return posts;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
