package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class OtherProfileBasicCounts {
    public String learningTime;
    public String learningMinutes;
    public String viewsCount;

    public String getLearningTime() {
        return learningTime;
    }

    public String getLearningMinutes() {
        return learningMinutes;
    }

    public String getViewsCount() {
        return viewsCount;
    }
}
