/*
 * Holds one category or course entry from the reply. It has several separate id fields (id,
 * courseId, bundleId, catId, categoryId) that the reply may fill independently, and the getters
 * return each of them as is.
 */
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
    public String icon;

    public CategoryItem() {
    }

    /**
     * Stores the numeric id as text, so a null Long becomes the string "null" rather than a null
     * id.
     */
    public CategoryItem(Long id) {
        this.id = String.valueOf(id);
    }

    public CategoryItem(String catId, String name, String icon) {
        this.catId = catId;
        this.name = name;
        this.icon = icon;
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

    /**
     * Returns the same name field as getName.
     */
    public String getCatName() {
        return name;
    }
}
