package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class UserAnalyticCount {
    public String learningTime;
    public String analysis;
    public ArrayList<Object> courses;
    public int docTime;
    public ArrayList<Object> enrolledCourses;
    public ArrayList<Object> enrolledList;
    public String longestStreak;
    public String testAttempted;
    public int testCount;

    public String getLearningTime() {
        return learningTime;
    }

}
