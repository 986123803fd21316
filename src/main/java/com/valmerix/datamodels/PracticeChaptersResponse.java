/*
 * Groups a practice page's chapters, ranges and tests with the bundle they belong to, as read from
 * the backend; tests() and getTests() return the same list.
 */
package com.valmerix.datamodels;

import com.valmerix.model.ChapterModel;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class PracticeChaptersResponse {
    public ArrayList<ChapterModel> chapters;
    /**
     * Elements are untyped Objects, so readers cast each one.
     */
    public ArrayList<Object> ranges;
    public ArrayList<Test> tests;
    public String currentBundleId;
    public int bundleId;

    public ArrayList<Test> tests() {
        return tests;
    }

    public ArrayList<ChapterModel> getChapters() {
        return chapters;
    }

    public ArrayList<Object> getRanges() {
        return ranges;
    }

    public ArrayList<Test> getTests() {
        return tests;
    }

    public String getCurrentBundleId() {
        return currentBundleId;
    }

    public int getBundleId() {
        return bundleId;
    }
}
