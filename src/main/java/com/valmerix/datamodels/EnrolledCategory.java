/*
 * Describes one enrolled category by id, name, course count and image, filled either by parsing or
 * by the four-argument constructor.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class EnrolledCategory {
    public String catId;
    public String catName;
    public String courseCount;
    public String imageUrl;

    public EnrolledCategory() {
    }

    /**
     * Arguments come as id, count, name, image, not in field order, so new EnrolledCategory("7",
     * "3", "Maths", url) sets catName to "Maths" and courseCount to "3".
     */
    public EnrolledCategory(String catId, String courseCount, String catName, String imageUrl) {
        this.catId = catId;
        this.courseCount = courseCount;
        this.catName = catName;
        this.imageUrl = imageUrl;
    }

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public String getCourseCount() {
        return courseCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
