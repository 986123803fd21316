package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class TimelineItem {
    public String viewType;
    public String title;
    public int type;
    public String upvoteCount;
    public int activityType;
    public String feedType;
    public String contentType;
    public String rating;
    public int videoCount;
    public String answer;
    public String contentId;
    public String imageUrl;
    public String question;
    public int testCount;
    public String courseId;
    public String date;
    public int itemType;
    public String filterType;
    public String body;
    public int pageCount;
    public String questionId;
    public String thumbnail;
    public boolean upvoted;
    public String link;
    public String answerUserId;

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUpvoteCount() {
        return upvoteCount;
    }

    public int getActivityType() {
        return activityType;
    }

    public String getFeedType() {
        return feedType;
    }

    public String getContentType() {
        return contentType;
    }

    public String getRating() {
        return rating;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public String getAnswer() {
        return answer;
    }

    public String getContentId() {
        return contentId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getQuestion() {
        return question;
    }

    public int getTestCount() {
        return testCount;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getDate() {
        return date;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public String getBody() {
        return body;
    }

    public int getPageCount() {
        return pageCount;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isUpvoted() {
        return upvoted;
    }

    public String getLink() {
        return link;
    }

    public String getAnswerUserId() {
        return answerUserId;
    }
}
