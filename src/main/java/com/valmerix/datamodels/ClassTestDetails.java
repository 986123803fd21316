package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ClassTestDetails {
    public ArrayList<Object> lowPerformingStudents;
    public String mostAccurate;
    public ArrayList<Object> topScorers;
    public String message;
    public String statusCode;
    public String duration;
    public ArrayList<Object> rankings;
    public int studentCount;
    public int totalMarks;

    public ArrayList<Object> getLowPerformingStudents() {
        return lowPerformingStudents;
    }

    public String getMostAccurate() {
        return mostAccurate;
    }

    public ArrayList<Object> getTopScorers() {
        return topScorers;
    }

    public String getMessage() {
        return message;
    }

    public static class LowPerformingStudentsBean {
    }

    public static class MostAcurateBean {
    }

    public static class TopScorerBean {
    }

    public ArrayList<Object> getRankings() {
        return rankings;
    }
}
