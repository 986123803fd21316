package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class CourseContent {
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
}
