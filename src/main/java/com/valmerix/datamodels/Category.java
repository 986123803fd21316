package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class Category {
    public String id;
    public String name;
    public String title;
    public String categoryId;
    public String imageUrl;
    public ArrayList<Category> subCategories;
    public String description;
    public int count;

    public Category() {
    }

    public Category(String name, String id, String imageUrl, String description) {
        this.name = name;
        this.id = id;
        this.imageUrl = imageUrl;
        this.description = description;
    }

    public Category(String id, int count, String name, String imageUrl) {
        this.id = id;
        this.count = count;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
