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

    // Continue-learning rows of the course page: a recently opened chapter, or a practice set.
    public String title;
    public String id;
    public int progress;
    public String lastAccessed;
    public String subTitle;
    public int questionCount;
    public boolean practice;

    public CourseSubject() {
    }

    /** A chapter opened recently, with its completion and when it was last opened. */
    public CourseSubject(String title, String id, int progress, String lastAccessed, String subTitle) {
        this.title = title;
        this.id = id;
        this.progress = progress;
        this.lastAccessed = lastAccessed;
        this.subTitle = subTitle;
    }

    /** A practice set the user started recently. */
    public CourseSubject(String title, long id, java.util.List<?> questions) {
        this.title = title;
        this.id = String.valueOf(id);
        this.questionCount = questions == null ? 0 : questions.size();
        this.practice = true;
    }

    public String getTitle() {
        return title;
    }

    // A recently viewed content entry of a course (the content page keeps these per course).
    public String imageUrl;
    public String subjectName;
    public String baseCourseId;
    public long contentId;

    public CourseSubject(String imageUrl, String title, String subjectName, String baseCourseId, long contentId) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.subjectName = subjectName;
        this.baseCourseId = baseCourseId;
        this.contentId = contentId;
        this.id = String.valueOf(contentId);
    }

    /** Two entries for the same content are one entry of the recently viewed list. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CourseSubject)) return false;
        return java.util.Objects.equals(conId, ((CourseSubject) o).conId)
                && contentId == ((CourseSubject) o).contentId;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(conId, contentId);
    }
}
