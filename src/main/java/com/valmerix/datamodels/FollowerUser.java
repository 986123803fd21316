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

    // The row of the followers/following list (adapter.FollowerAdapter): name, picture, and whether
    // the signed-in user already follows this user.
    public String name;
    public String imageUrl;
    public boolean following;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isFollowing() {
        return following;
    }
}
