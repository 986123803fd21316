package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class CourseDataResponse {
    public ArrayList<Course> courses;

    public static class CourseItem {
        public String courseId;
        public String name;
        public String originalPrice;
    }

    public ArrayList<Course> getCourses() {
        return courses;
    }
}
