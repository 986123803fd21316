package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class CategoryItem {
    public String id;
    public String courseId;
    public int bundleId;
    public String catId;
    public String categoryId;
    public String name;

    public CategoryItem() {
    }

    public CategoryItem(Long id) {
        this.id = String.valueOf(id);
    }

    public String getId() {
        return id;
    }

    public String getCourseId() {
        return courseId;
    }

    public int getBundleId() {
        return bundleId;
    }

    public String getCatId() {
        return catId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }
}
