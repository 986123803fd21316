/*
 * Holds one saved item as the backend returns it: identifiers, display texts and links. Each
 * getter returns its field unchanged, so a field the reply omits reads back as null, zero or
 * false.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class SavedItemModel {
    /**
     * contentId is a long while courseId is a String, so comparing ids across the two needs a
     * conversion.
     */
    public long contentId;
    public String contentType;
    public String contentUrl;
    public String courseId;
    public String description;
    public String imageUrl;
    public int itemType;
    public String title;

    public long getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }
}
