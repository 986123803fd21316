/*
 * Describes one timeline entry as a flat set of optional fields, and each getter returns its field
 * as stored. Setters exist for viewType, type, itemType, filterType, feedType, upvoteCount and
 * upvoted, so those values can change on an item after it is parsed, for example an upvote toggled
 * in place. getUserNamesText is the one method with logic: it turns the untyped userNames list
 * into a single comma-separated string, or null.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class TimelineItem {
    /**
     * viewType, type, itemType and feedType are separate int fields, each with its own setter;
     * setting one leaves the others unchanged.
     */
    public int viewType;
    public String title;
    public int type;
    /**
     * The count is text, so changing it means parsing it, adjusting it and writing a string back
     * through setUpvoteCount.
     */
    public String upvoteCount;
    public int activityType;
    public int feedType;
    public String contentType;
    public String rating;
    public int videoCount;
    public String answer;
    public String contentId;
    public String imageUrl;
    public String question;
    public String testCount;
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
    public String answerUserImage;
    public String answerUserName;
    public String content;
    public String contentLink;
    public String courseImage;
    public int docCount;
    public String duration;
    public String id;
    public String image;
    public String name;
    public int questionCount;
    public String testId;
    public String testTitle;
    public String text;
    public String userId;
    public String userImage;
    /**
     * Elements are untyped Objects and may be strings or other values; getUserNamesText converts
     * each one with String.valueOf.
     */
    public ArrayList<Object> userNames;
    public int viewCount;
    public String voteId;
    public String conId;
    public String numericId;
    public String slug;
    public String conType;
    public String thumbnailUrl;
    public String iconLink;
    public String itemId;
    public String pagesAndDuration;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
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

    public int getFeedType() {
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

    public String getTestCount() {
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

    public String getAnswerUserImage() {
        return answerUserImage;
    }

    public String getAnswerUserName() {
        return answerUserName;
    }

    public String getContent() {
        return content;
    }

    public String getContentLink() {
        return contentLink;
    }

    public String getCourseImage() {
        return courseImage;
    }

    public int getDocCount() {
        return docCount;
    }

    public String getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public String getTestId() {
        return testId;
    }

    public String getTestTitle() {
        return testTitle;
    }

    public String getText() {
        return text;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserImage() {
        return userImage;
    }

    /**
     * Returns the list itself, not a copy, so changes made through it show in this item and in
     * getUserNamesText.
     */
    public ArrayList<Object> getUserNames() {
        return userNames;
    }

    public int getViewCount() {
        return viewCount;
    }

    public String getVoteId() {
        return voteId;
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    /**
     * Writes the text as given and does not touch upvoted, so a caller toggling an upvote must set
     * both fields.
     */
    public void setUpvoteCount(String upvoteCount) {
        this.upvoteCount = upvoteCount;
    }

    public void setUpvoted(boolean upvoted) {
        this.upvoted = upvoted;
    }

    public String getNumericId() {
        return numericId;
    }

    public String getSlug() {
        return slug;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    // The names of the users in this timeline entry as one comma-separated string,
    // the form TimelineAdapter splits; null when the server sent none.
    public String getUserNamesText() {
        // A missing or empty list gives null rather than an empty string, so callers need only
        // test for null.
        if (userNames == null || userNames.isEmpty()) return null;
        StringBuilder names = new StringBuilder();
        for (Object name : userNames) {
            // Null elements are skipped before any comma is written, so ["a", null, "b"] gives
            // "a,b".
            if (name == null) continue;
            // The comma is added only when the builder already holds text, so no leading comma
            // appears. A first element that trims to nothing therefore adds no comma: [" ", "b"]
            // gives "b".
            if (names.length() > 0) names.append(',');
            // Surrounding spaces are trimmed, so [" Ann ", "Bo"] gives "Ann,Bo". A blank element
            // after the first still gets its comma, so ["a", " "] gives "a,".
            names.append(String.valueOf(name).trim());
        }
        // When every element was null or trimmed to nothing, the builder stays empty and null is
        // returned, the same result as an empty list.
        return names.length() == 0 ? null : names.toString();
    }
}
