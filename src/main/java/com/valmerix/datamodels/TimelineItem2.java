/*
 * Carries one timeline item's content id, content type, course, title, page number and image and
 * video URLs, and each getter returns its field unchanged. The class implements Serializable, so
 * instances can go through Java serialization; conId is a long here, not a string as in
 * TimelineItem.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class TimelineItem2 implements java.io.Serializable {
    public long conId;
    public String contentType;
    public String courseId;
    public String imageUrl;
    public String pageNo;
    public String title;
    public String videoUrl;

    public long getConId() {
        return conId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
