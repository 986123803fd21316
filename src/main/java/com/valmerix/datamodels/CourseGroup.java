package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class CourseGroup {
    public ArrayList<Course> courses;
    public boolean more;

    public ArrayList<Course> getCourses() {
        return courses;
    }

    public boolean hasMore() {
        return more;
    }
}
