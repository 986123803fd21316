package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class Course {
    public String title;
    public String courseId;
    public String categoryName;
    public ArrayList<Category> categories;
    public String image;
    public String imageUrl;
    public String id;
    public float progress;
    public int videoCount;
    public String category;
    public String stream;
    public int subCourseCount;
    public int testCount;
    public int liveClassCount;
    public String catId;
    public String catName;
    public int docCount;
    public String authorName;
    public int bundleId;
    public String categoryId;
    public String name;

    public String getTitle() {
        return title;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public String getImage() {
        return image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getId() {
        return id;
    }

    public float getProgress() {
        return progress;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public String getCategory() {
        return category;
    }

    public String getStream() {
        return stream;
    }

    public int getSubCourseCount() {
        return subCourseCount;
    }

    public int getTestCount() {
        return testCount;
    }

    public int getLiveClassCount() {
        return liveClassCount;
    }

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public int getDocCount() {
        return docCount;
    }

    public String getAuthorName() {
        return authorName;
    }

    public int getBundleId() {
        return bundleId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }
}
