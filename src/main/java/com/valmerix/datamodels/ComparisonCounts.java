package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ComparisonCounts {
    public ArrayList<Object> otherUserCounts;
    public ArrayList<Object> userCounts;

    public ArrayList<Object> getOtherUserCounts() {
        return otherUserCounts;
    }

    public ArrayList<Object> getUserCounts() {
        return userCounts;
    }
}
