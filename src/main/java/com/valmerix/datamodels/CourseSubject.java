package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class CourseSubject {
    public String contentType;
    public String courseId;
    public String conId;

    public String getContentType() {
        return contentType;
    }

    public String getCourseId() {
        return courseId;
    }

}
