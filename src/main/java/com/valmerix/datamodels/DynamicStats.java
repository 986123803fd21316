package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class DynamicStats {
    public String averageAccuracy;
    public int averagePercentage;
    public int averageTime;
    public String percentile;
    public int rank;
    public ArrayList<Object> totalStudents;
    public int scorePercentage;

    public String getAverageAccuracy() {
        return averageAccuracy;
    }

    public int getAveragePercentage() {
        return averagePercentage;
    }

    public int getAverageTime() {
        return averageTime;
    }

    public String getPercentile() {
        return percentile;
    }

    public int getRank() {
        return rank;
    }

    public ArrayList<Object> getTotalStudents() {
        return totalStudents;
    }

    public int getScorePercentage() {
        return scorePercentage;
    }
}
