package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class RecommendationsResponse implements java.io.Serializable {
    public ArrayList<Test> tests;
    public ArrayList<Content> contents;
    public String courseId;
    public String testId;
    public String title;

    public ArrayList<Test> getTests() {
        return tests;
    }

    public ArrayList<Content> getContents() {
        return contents;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getTestId() {
        return testId;
    }

    public String getTitle() {
        return title;
    }
}
