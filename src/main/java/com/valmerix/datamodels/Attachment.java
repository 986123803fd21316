/*
 * Holds one attachment's position, id and read percentage, plus the progress of a sub-course entry
 * in a course's list. Gson fills the public fields, and the screens read or update them through
 * the accessors, which do nothing beyond rounding and an id fallback.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class Attachment {
    public int position;
    public String id;
    public int readPercentage;

    public int getPosition() {
        return position;
    }

    public String getId() {
        return id;
    }

    /**
     * Stores the whole percent as given; nothing limits it to 0–100.
     */
    public void setReadPercentage(int readPercentage) {
        this.readPercentage = readPercentage;
    }

    // A course's sub-course list holds these: its progress, as the course screens keep it.
    public String courseId;
    public float completionPercentage;
    public int completedCount;
    public int totalCount;
    public int docCount;
    public int videoCount;
    public int testCount;
    public boolean markedCompleted;
    public float attemptedScore;

    /**
     * Rounds to the nearest whole percent because the field is an int: 66.5f becomes 67 and 66.4f
     * becomes 66.
     */
    public void setReadPercentage(float readPercentage) {
        this.readPercentage = Math.round(readPercentage);
    }

    /**
     * Falls back to id when the reply has no courseId, so an entry known only by its id still
     * gives a course id; if both are missing, the result is null.
     */
    public String getCourseId() {
        return courseId != null ? courseId : id;
    }

    public float getCompletionPercentage() {
        return completionPercentage;
    }

    public void setCompletionPercentage(float completionPercentage) {
        this.completionPercentage = completionPercentage;
    }

    public void setCompletedCount(int completedCount) {
        this.completedCount = completedCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getDocCount() {
        return docCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public int getTestCount() {
        return testCount;
    }

    public boolean isMarkedCompleted() {
        return markedCompleted;
    }

    public void setMarkedCompleted(boolean markedCompleted) {
        this.markedCompleted = markedCompleted;
    }
}
