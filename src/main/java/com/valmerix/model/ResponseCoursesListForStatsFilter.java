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
}
