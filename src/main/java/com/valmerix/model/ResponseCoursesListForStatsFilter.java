package com.valmerix.model;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ResponseCoursesListForStatsFilter {
    public ArrayList<Object> data;

    public ArrayList<Object> getData() {
        return data;
    }
}
