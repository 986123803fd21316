package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class CourseContentItem {
    public String contentId;
    public String id;
    public String uniqueId;
    public boolean read;

    public String getContentId() {
        return contentId;
    }

    public String getId() {
        return id;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void markAsRead() {
        this.read = true;
    }
}
