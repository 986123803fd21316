package com.valmerix.model;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class AllCourse {
    /** A course a teacher created, on the teacher's profile (adapter.AllCourseAdapter). */
    public String courseId;
    public String title;
    public String image;

    public String getCourseId() {
        return courseId;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
