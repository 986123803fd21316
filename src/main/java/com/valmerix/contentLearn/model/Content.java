/*
 * Holds one content item of a backend reply as public fields that Gson fills by their names. The
 * getters and setters only read or write those fields, and markAttempted and markViewed can only
 * turn their flags on.
 */
package com.valmerix.contentLearn.model;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class Content {
    public boolean hasAccess;
    public String courseId;
    public String downloadId;
    public int itemType;
    /**
     * The page number is kept as a String, as it arrives.
     */
    public String pageNo;
    public String questionInfo;
    public String quizId;
    /**
     * With Object as the element type, Gson fills these lists with its generic values, such as
     * maps for JSON objects and Double for numbers.
     */
    public ArrayList<Object> totalQuestions;
    public boolean viewed;
    public boolean accessible;
    public boolean attempted;
    public String description;
    public String imageUrl;
    public String title;
    public String conId;
    public ArrayList<Object> extraDetails;
    public String subCourseId;
    public String subCourseName;
    public boolean typeFlag;
    public int viewCount;
    public String guid;
    public String shortVideo;
    public int videoType;
    public String videoUrl;
    public String baseCourseId;
    public String link;
    /**
     * The rating is kept as a String, as it arrives.
     */
    public String rating;
    public String subtitle;
    public ArrayList<Object> views;
    /**
     * Two lock flags exist; isLocked() reads locked.
     */
    public boolean isLocked;
    public boolean locked;
    public String lastAccessed;
    /**
     * subTitle is separate from subtitle, and getSubtitle returns subtitle.
     */
    public String subTitle;
    public String setGuid;

    public boolean isHasAccess() {
        return hasAccess;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getDownloadId() {
        return downloadId;
    }

    public int getItemType() {
        return itemType;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getQuestionInfo() {
        return questionInfo;
    }

    public String getQuizId() {
        return quizId;
    }

    public ArrayList<Object> getTotalQuestions() {
        return totalQuestions;
    }

    /**
     * Returns viewed, which markViewed sets.
     */
    public boolean getViewed() {
        return viewed;
    }

    public boolean isAccessible() {
        return accessible;
    }

    public boolean isAttempted() {
        return attempted;
    }

    /**
     * No method clears the flag again.
     */
    public void markAttempted() {
        this.attempted = true;
    }

    public void markViewed() {
        this.viewed = true;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubCourseId() {
        return subCourseId;
    }

    public String getSubCourseName() {
        return subCourseName;
    }

    public boolean getTypeFlag() {
        return typeFlag;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getLink() {
        return link;
    }

    public String getRating() {
        return rating;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public ArrayList<Object> getViews() {
        return views;
    }

    /**
     * Reads the locked field, not the field named isLocked.
     */
    public boolean isLocked() {
        return locked;
    }

}
