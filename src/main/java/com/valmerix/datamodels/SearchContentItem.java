package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class SearchContentItem {
    public String contentType;
    public String courseId;
    public String quizId;
    public boolean infinity;
    public String baseCourseId;
    public String contentId;

    public String getContentType() {
        return contentType;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getQuizId() {
        return quizId;
    }

    public boolean isInfinity() {
        return infinity;
    }

    public String getBaseCourseId() {
        return baseCourseId;
    }

    public String getContentId() {
        return contentId;
    }
}
