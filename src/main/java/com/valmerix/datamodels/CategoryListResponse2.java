package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class CategoryListResponse2 {
    public ArrayList<Course> courses;
    public ArrayList<Category> categories;
    public boolean firstLoad;
    public ArrayList<Object> searchResults;
    public int totalCount;

    public ArrayList<Course> getCourses() {
        return courses;
    }

    public ArrayList<Category> getCategories() {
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
