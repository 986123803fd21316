/*
 * Extends CategoryOrCourseItem with descriptions, a course title and a rating count. It exposes
 * getters both for its own fields and for inherited ones.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class SubCategoryOrCourse extends CategoryOrCourseItem {
    public String categoryDescription;
    public String courseDescription;
    public String courseTitle;
    public int ratingCount;

    /**
     * categoryName, categoryId, categoryImage, courseImage, courseId, docCount, enrolledCount,
     * statusCode and testCount are not declared in this class. The getters here therefore read the
     * fields inherited from CategoryOrCourseItem.
     */
    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryDescription() {
        return categoryDescription;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public String getCourseImage() {
        return courseImage;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public int getDocCount() {
        return docCount;
    }

    public long getEnrolledCount() {
        return enrolledCount;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getTestCount() {
        return testCount;
    }
}
