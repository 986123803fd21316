package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class UnAttemptedTestModel {
    public String currentBundleId;
    public boolean hasMore;
    public ArrayList<Test> items;

    public String getCurrentBundleId() {
        return currentBundleId;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public ArrayList<Test> getItems() {
        return items;
    }
}
