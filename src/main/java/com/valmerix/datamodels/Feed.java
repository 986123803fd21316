package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class Feed {
    public String feedType;
    public String rating;

    public String getFeedType() {
        return feedType;
    }

    public String getRating() {
        return rating;
    }

    // A content the user rated, on the profile (adapterk.FeedCourseAdapter): its id, title and picture.
    public String contentId;
    public String title;
    public String image;

    public String getContentId() {
        return contentId;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
