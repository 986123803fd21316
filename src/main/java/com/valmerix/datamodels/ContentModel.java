/*
 * Holds one content entry of a backend reply in public fields that Gson fills by JSON name, with
 * getters that only hand the values back; nothing is computed or checked. A key the reply leaves
 * out keeps its Java default, so isLocked gives false, the counts give 0 and the texts give null.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ContentModel {
    public String imageUrl;
    public int docCount;
    public int testCount;
    public int videoCount;
    public String categoryId;
    public double rating;
    public String subtitle;
    public String title;
    public String type;
    public int viewCount;
    public String videoThumbnail;
    public boolean locked;
    /**
     * baseCourseId, courseId and contentId have no getter, so callers read these fields directly.
     */
    public String baseCourseId;
    public String courseId;
    public long contentId;

    public String getImageUrl() {
        return imageUrl;
    }

    public int getDocCount() {
        return docCount;
    }

    public int getTestCount() {
        return testCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public double getRating() {
        return rating;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getViewCount() {
        return viewCount;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public boolean isLocked() {
        return locked;
    }

}
