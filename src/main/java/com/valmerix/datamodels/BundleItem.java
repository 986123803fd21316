package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class BundleItem {
    public String color;
    public int bundleId;
    public String id;
    public String imageUrl;
    public String name;
    public boolean showCourses;
    public String title;
    public ArrayList<Object> colorRes;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getBundleId() {
        return bundleId;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public boolean isShowCourses() {
        return showCourses;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<Object> getColorRes() {
        return colorRes;
    }

    public void setColorRes(ArrayList<Object> colorRes) {
        this.colorRes = colorRes;
    }
}
