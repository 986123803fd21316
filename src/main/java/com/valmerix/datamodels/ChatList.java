package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ChatList {
    public String imageUrl;
    public String followerCount;
    public String id;
    public String name;
    public String userId;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getFollowerCount() {
        return followerCount;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }
}
