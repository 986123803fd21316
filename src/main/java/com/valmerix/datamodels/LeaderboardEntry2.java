package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class LeaderboardEntry2 {
    public String name;
    public String testGuid;
    public String testName;

    public String getName() {
        return name;
    }

    public String getTestGuid() {
        return testGuid;
    }

    public String getTestName() {
        return testName;
    }
}
