/*
 * Holds a test's result figures, all as strings that their getters return unchanged.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class DynamicStats {
    public String averageAccuracy;
    public String averagePercentage;
    public String averageTime;
    public String percentile;
    /**
     * rank and totalStudents are strings too, so showing a position such as 12 of 340 needs each
     * parsed separately; either is null when the reply omits it.
     */
    public String rank;
    public String totalStudents;
    public String scorePercentage;

    public String getAverageAccuracy() {
        return averageAccuracy;
    }

    public String getAveragePercentage() {
        return averagePercentage;
    }

    public String getAverageTime() {
        return averageTime;
    }

    public String getPercentile() {
        return percentile;
    }

    public String getRank() {
        return rank;
    }

    public String getTotalStudents() {
        return totalStudents;
    }

    public String getScorePercentage() {
        return scorePercentage;
    }
}
