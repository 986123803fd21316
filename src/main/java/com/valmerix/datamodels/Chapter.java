package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class Chapter {
    public ArrayList<Content> contents;
    public String price;
    public String id;
    public boolean selected;
    public ArrayList<Object> defaultValues;
    public String name;
    public String subCourseId;
    public String title;
    public String topicName;

    public ArrayList<Content> getContents() {
        return contents;
    }

    public String getPrice() {
        return price;
    }

    public String getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public ArrayList<Object> getDefaultValues() {
        return defaultValues;
    }

    public void setDefaultValues(ArrayList<Object> defaultValues) {
        this.defaultValues = defaultValues;
    }

    public String getName() {
        return name;
    }

    public String getSubCourseId() {
        return subCourseId;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    // The chapter list's trailing item (SubCourseListCallback) is a chapter with
    // its fields at their empty defaults instead of nulls.
    public void setDefaultValues() {
        contents = new ArrayList<>();
        price = "";
        id = "";
        defaultValues = new ArrayList<>();
        name = "";
        subCourseId = "";
        title = "";
        topicName = "";
    }
}
