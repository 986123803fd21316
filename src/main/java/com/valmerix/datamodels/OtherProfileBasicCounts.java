package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class OtherProfileBasicCounts {
    public String learningTime;
    public String learningMinutes;
    public int viewsCount;

    public String getLearningTime() {
        return learningTime;
    }

    public String getLearningMinutes() {
        return learningMinutes;
    }

    public int getViewsCount() {
        return viewsCount;
    }
}
