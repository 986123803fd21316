package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class FollowerUser {
    public String userId;
    public boolean follower;

    public String getUserId() {
        return userId;
    }

    public boolean isFollower() {
        return follower;
    }
}
