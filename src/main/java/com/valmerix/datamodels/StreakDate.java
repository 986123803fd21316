package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class StreakDate {
    public String date;
    public boolean today;
    public String timeSpent;
    public String readTime;
    public boolean isToday;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isToday() {
        return today;
    }

    public String getTimeSpent() {
        return timeSpent;
    }

    public String getReadTime() {
        return readTime;
    }

}
