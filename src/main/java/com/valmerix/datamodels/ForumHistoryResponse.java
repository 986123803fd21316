package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ForumHistoryResponse {
    public ArrayList<ForumPost> posts;
    public String status;
    public String message;

    public ArrayList<ForumPost> getPosts() {
        return posts;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
