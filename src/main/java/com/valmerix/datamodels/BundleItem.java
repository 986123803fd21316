package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class BundleItem {
    public Integer color;
    public int bundleId;
    public String id;
    public String imageUrl;
    public String name;
    public Boolean showCourses;
    public String title;
    public int colorRes;
    public String catId;
    public String catImage;
    public String catName;
    public String categoryId;
    public String categoryName;
    public String courseId;

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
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
        return Boolean.TRUE.equals(showCourses);
    }

    public String getTitle() {
        return title;
    }

    public int getColorRes() {
        return colorRes;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public String getCatId() {
        return catId;
    }

    public String getCatImage() {
        return catImage;
    }

    public String getCatName() {
        return catName;
    }

    public Boolean getShowCourses() {
        return showCourses;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCourseId() {
        return courseId;
    }

    public BundleItem() {
    }

    /** An enrolled category shown as an item: its id, bundle id (as text), name and icon. */
    public BundleItem(String id, String bundleId, String name, String imageUrl) {
        this.id = id;
        try {
            this.bundleId = Integer.parseInt(bundleId);
        } catch (NumberFormatException e) {
            this.bundleId = 0;
        }
        this.name = name;
        this.imageUrl = imageUrl;
    }

    /** How many courses the bundle includes (the payment screen's "includes N courses" line). */
    public int courseCount;

    public int getCourseCount() {
        return courseCount;
    }

    /** The kind of an exam found by the search (the search reply's type). */
    public String type;

    /**
     * An exam found by the course search: the exam is a category, so its id and title are also the
     * category id and name that a tap sends for the subscription details.
     */
    public static BundleItem ofExam(String id, String title, String imageUrl, String type) {
        BundleItem item = new BundleItem();
        item.id = id;
        item.title = title;
        item.imageUrl = imageUrl;
        item.type = type;
        item.categoryId = id;
        item.categoryName = title;
        return item;
    }
}
