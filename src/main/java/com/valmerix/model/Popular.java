package com.valmerix.model;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class Popular {
    public int videoCount;
    public int liveCount;
    public int docCount;
    public int testCount;
    public String imageUrl;
    public String courseId;
    public String price;
    public String title;

    public int getVideoCount() {
        return videoCount;
    }

    public int getLiveCount() {
        return liveCount;
    }

    public int getDocCount() {
        return docCount;
    }

    public int getTestCount() {
        return testCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }
}
