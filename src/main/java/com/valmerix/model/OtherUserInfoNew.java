/*
 * Gson model of another user's profile: text fields, follow and block flags, and course and
 * follower counts.
 */
package com.valmerix.model;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class OtherUserInfoNew {
    /**
     * The flags are boxed Booleans, so Gson leaves them null when the reply omits them.
     */
    public Boolean following;
    /**
     * Counts are ints and read 0 when missing.
     */
    public int courseCount;
    public String name;
    public String about;
    public String imageUrl;
    public Boolean blockStatus;
    public int followerCount;
    public int followingCount;
    public Boolean infinityUser;

    public Boolean getFollowing() {
        return following;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public String getName() {
        return name;
    }

    public String getAbout() {
        return about;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Boolean getBlockStatus() {
        return blockStatus;
    }

    /**
     * The only setter, so blockStatus alone can change after parsing.
     */
    public void setBlockStatus(Boolean blockStatus) {
        this.blockStatus = blockStatus;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public Boolean getInfinityUser() {
        return infinityUser;
    }
}
