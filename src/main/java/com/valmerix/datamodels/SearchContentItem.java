/*
 * Describes one search hit, which may be a course, a quiz or a piece of content depending on which
 * fields the reply fills. Every getter returns its field unchanged, with nothing computed or
 * defaulted, so unset strings read as null and unset counts and flags read as zero and false.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class SearchContentItem {
    public String contentType;
    public String courseId;
    public String quizId;
    public boolean infinity;
    public String baseCourseId;
    /**
     * contentId is a String here, unlike the numeric contentId of SavedItemModel, so it is
     * compared and passed on as text.
     */
    public String contentId;
    public int docCount;
    public String duration;
    public String info;
    public String itemType;
    public String link;
    public int questionCount;
    /**
     * rating and duration arrive as text and are never parsed in this class; any formatting or
     * arithmetic is up to the caller.
     */
    public String rating;
    public int testCount;
    public String thumbnail;
    public String title;
    public int videoCount;
    /**
     * locked, timeUnlimited and infinity all default to false when the reply leaves them out.
     */
    public boolean locked;
    public boolean timeUnlimited;

    public String getContentType() {
        return contentType;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getQuizId() {
        return quizId;
    }

    public boolean isInfinity() {
        return infinity;
    }

    public String getBaseCourseId() {
        return baseCourseId;
    }

    public String getContentId() {
        return contentId;
    }

    public int getDocCount() {
        return docCount;
    }

    public String getDuration() {
        return duration;
    }

    public String getInfo() {
        return info;
    }

    public String getItemType() {
        return itemType;
    }

    public String getLink() {
        return link;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public String getRating() {
        return rating;
    }

    public int getTestCount() {
        return testCount;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isTimeUnlimited() {
        return timeUnlimited;
    }
}
