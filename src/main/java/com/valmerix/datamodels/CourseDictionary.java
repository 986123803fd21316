package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class CourseDictionary {
    public ArrayList<Course> courses;
    public int bundleId;
    public String userCategoriesOfInterest;
    public ArrayList<Object> catArrayList;
    public ArrayList<Object> catSegData;
    public ArrayList<Category> categories;
    public String categorySegregation;
    public ArrayList<EnrolledCourse> enrolledCourses;
    public ArrayList<Object> futureCatData;
    public String catId;
    public String catName;
    public String categoryId;
    public String categoryName;

    public ArrayList<Course> getCourses() {
        return courses;
    }

    public int getBundleId() {
        return bundleId;
    }

    public String getUserCategoriesOfInterest() {
        return userCategoriesOfInterest;
    }

    public ArrayList<Object> getCatArrayList() {
        return catArrayList;
    }

    public ArrayList<Object> getCatSegData() {
        return catSegData;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public String getCategorySegregation() {
        return categorySegregation;
    }

    public ArrayList<EnrolledCourse> getEnrolledCourses() {
        return enrolledCourses;
    }

    public ArrayList<Object> getFutureCatData() {
        return futureCatData;
    }

    public String getCatId() {
        return catId;
    }

    public static class CatSegrationData {
    }

    public static class UserCategoriesOfInterest {
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
