package com.valmerix.model;

import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.Course;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ExploreCourseDataModel {
    public ArrayList<Category> categories;
    public ArrayList<Course> courses;
    public boolean hasMore;

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public ArrayList<Course> getCourses() {
        return courses;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public boolean getHasMore() {
        return hasMore;
    }
}
