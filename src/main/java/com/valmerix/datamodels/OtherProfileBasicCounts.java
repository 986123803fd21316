package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class OtherProfileBasicCounts {
    public int learningTime;
    public int learningMinutes;
    public int viewsCount;

    public int getLearningTime() {
        return learningTime;
    }

    public int getLearningMinutes() {
        return learningMinutes;
    }

    public int getViewsCount() {
        return viewsCount;
    }
}
