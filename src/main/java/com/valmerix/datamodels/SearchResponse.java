package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class SearchResponse {
    public ArrayList<ContentModel> contents;
    public ArrayList<Course> courses;
    public ArrayList<Test> tests;

    public ArrayList<ContentModel> getContents() {
        return contents;
    }

    public ArrayList<Course> getCourses() {
        return courses;
    }

    public ArrayList<Test> getTests() {
        return tests;
    }
}
