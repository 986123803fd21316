/*
 * Models one list entry that can describe a category or a course. The reply fills category fields
 * (id, name, image, type, category count) or course fields (id, name, image, info, type), together
 * with counts of documents, videos, tests, content and views. Gson sets the public fields and each
 * getter returns its own field, with no fallback between the category and course forms. Any field
 * the reply leaves out reads as null or 0.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class CategoryOrCourseItem {
    public String categoryId;
    public String categoryName;
    public String courseId;
    public String categoryImage;
    public String categoryType;
    /**
     * The only long count here, so it can hold values beyond the int range.
     */
    public long enrolledCount;
    public int statusCode;
    public int testCount;
    public int categoryCount;
    public int contentCount;
    public String courseImage;
    public String courseInfo;
    public String courseName;
    public String courseType;
    public int docCount;
    public String image;
    public String title;
    public int videoCount;
    public int viewCount;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public long getEnrolledCount() {
        return enrolledCount;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getTestCount() {
        return testCount;
    }

    public int getCategoryCount() {
        return categoryCount;
    }

    public int getContentCount() {
        return contentCount;
    }

    public String getCourseImage() {
        return courseImage;
    }

    public String getCourseInfo() {
        return courseInfo;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseType() {
        return courseType;
    }

    public int getDocCount() {
        return docCount;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public int getViewCount() {
        return viewCount;
    }
}
