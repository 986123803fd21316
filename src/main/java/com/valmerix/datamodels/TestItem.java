package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class TestItem {
    /** A test both users took, on the comparison screen (adapter.TestListAdapter): title and each user's score. */
    public String title;
    public double myScore;
    public double otherScore;

    public String getTitle() {
        return title;
    }

    public double getMyScore() {
        return myScore;
    }

    public double getOtherScore() {
        return otherScore;
    }
}
