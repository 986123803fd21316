package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class CategoryNode {
    public ArrayList<CategoryNode> children;
    public String name;
    public ArrayList<CategoryNode> subCategories;
    public String id;

    public ArrayList<CategoryNode> getChildren() {
        return children;
    }

    public String getName() {
        return name;
    }

    public ArrayList<CategoryNode> getSubCategories() {
        return subCategories;
    }

    public String getId() {
        return id;
    }
}
