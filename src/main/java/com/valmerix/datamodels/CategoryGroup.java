package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class CategoryGroup {
    public ArrayList<Category> categories;
    public String subTitle;
    public String title;

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }
}
