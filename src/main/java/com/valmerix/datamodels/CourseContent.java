package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class CourseContent extends SubCourseContent {
    public String contentId;
    public String score;
    public boolean forRevision;

    public String getContentId() {
        return contentId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void markForRevision() {
        this.forRevision = true;
    }

    // A chapter page row: the row fields of SubCourseContent plus its label flags.
    public String statusFlag;

    public String getStatusFlag() {
        return statusFlag;
    }


    /** "1" once the row was viewed. */
    public String viewed;

    public String getViewed() {
        return viewed;
    }

    public void markViewed() {
        this.viewed = "1";
    }

    public void markAttempted() {
        this.isAttempted = true;
    }
}
