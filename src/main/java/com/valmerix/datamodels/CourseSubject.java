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

    // A chapter the learner viewed, kept in the recently viewed list of the course screen.
    public String imageUrl;
    public String title;
    public String subjectName;

    public CourseSubject() {
    }

    public CourseSubject(String imageUrl, String title, String subjectName, String courseId, long conId) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.subjectName = subjectName;
        this.courseId = courseId;
        this.conId = String.valueOf(conId);
    }

    /** Two entries for the same content are one entry of the recently viewed list. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CourseSubject)) return false;
        return java.util.Objects.equals(conId, ((CourseSubject) o).conId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(conId);
    }
}
