package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class TestListData {
    public String courseId;
    public String testId;
    public ArrayList<Test> testList;

    public String getCourseId() {
        return courseId;
    }

    public String getTestId() {
        return testId;
    }

    public ArrayList<Test> getTestList() {
        return testList;
    }
}
