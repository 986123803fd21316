package com.valmerix.model;

import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.datamodels.CourseItem;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ExploreCourseDataModel {
    public ArrayList<CourseDictionary.CatSegrationData> categories;
    public ArrayList<CourseItem> courses;
    public boolean hasMore;

    public ArrayList<CourseDictionary.CatSegrationData> getCategories() {
        return categories;
    }

    public ArrayList<CourseItem> getCourses() {
        return courses;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public boolean getHasMore() {
        return hasMore;
    }
}
