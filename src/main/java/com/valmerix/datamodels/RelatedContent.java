package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class RelatedContent {
    /** A document or video related to a question (adapter.RelatedContentAdapter). */
    public long contentId;
    public String title;
    public String contentType;
    public String thumbnailUrl;

    public long getContentId() {
        return contentId;
    }

    public String getTitle() {
        return title;
    }

    public String getContentType() {
        return contentType;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
