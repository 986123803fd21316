package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them. A timeline item
 * with the timeline type it came with and the post type the profile tags it with.
 */
public class FeedItem extends TimelineItem {
    public String postType;
    public int timelineType;

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public int getTimelineType() {
        return timelineType;
    }

}
