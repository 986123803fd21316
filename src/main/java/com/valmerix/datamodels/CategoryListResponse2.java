/*
 * Holds a listing reply: courses, entries that are sub-categories or courses, and untyped search
 * results, with a first-load flag and a total count. Gson fills the fields and the getters return
 * them unchanged.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class CategoryListResponse2 {
    public ArrayList<CourseItem> courses;
    public ArrayList<SubCategoryOrCourse> categories;
    public boolean firstLoad;
    public ArrayList<Object> searchResults;
    public int totalCount;

    public ArrayList<CourseItem> getCourses() {
        return courses;
    }

    public ArrayList<SubCategoryOrCourse> getCategories() {
        return categories;
    }

    public boolean isFirstLoad() {
        return firstLoad;
    }

    public ArrayList<Object> getSearchResults() {
        return searchResults;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
