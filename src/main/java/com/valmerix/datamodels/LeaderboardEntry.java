/*
 * One leaderboard row: rank, score, minutes and streak arrive as strings, alongside the user's id,
 * names, picture and school. Setters exist only for the id, course name, full name, profile image
 * and school, so those can be overwritten after parsing while the ranking figures cannot.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class LeaderboardEntry {
    public String streakCount;
    public String userId;
    public String imageUrl;
    public String courseName;
    /**
     * fullName and name, like profileImage and imageUrl, are separate fields from separate keys;
     * no getter falls back, so a row filled under one name shows null under the other.
     */
    public String fullName;
    public String profileImage;
    public String schoolName;
    public String name;
    public String totalMinutes;
    public String rank;
    public String score;

    public String getStreakCount() {
        return streakCount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getName() {
        return name;
    }

    public String getTotalMinutes() {
        return totalMinutes;
    }

    public String getRank() {
        return rank;
    }

    public String getScore() {
        return score;
    }
}
