package com.valmerix.datamodels.contentPage;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ContentPageList {
    public String duration;
    public int type;
    public String id;
    public String quizId;
    public int conId;
    public String imageUrl;
    public int questionCount;
    public String thumbnailUrl;
    public String title;
    public String contentType;
    public String courseId;
    public String contentId;
    public String iconLink;
    public String chapterId;
    public String name;
    public String icon;
    public String testId;

    public String getDuration() {
        return duration;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getQuizId() {
        return quizId;
    }

    public int getConId() {
        return conId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContentType() {
        return contentType;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getIconLink() {
        return iconLink;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getTestId() {
        return testId;
    }
}
