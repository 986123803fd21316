package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ActiveSubscription {
    public String courseId;
    public int bundleId;

    public String getCourseId() {
        return courseId;
    }

    public int getBundleId() {
        return bundleId;
    }
}
