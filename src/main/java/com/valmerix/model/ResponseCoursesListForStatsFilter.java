package com.valmerix.model;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ResponseCoursesListForStatsFilter {
    public ArrayList<CoursesListForStatsFilterData> data;

    public ArrayList<CoursesListForStatsFilterData> getData() {
        return data;
    }

    /** The courses of the attempted tests, as the profile screen's course filter reads them. */
    public ArrayList<com.valmerix.datamodels.Course> courses = new ArrayList<>();}
