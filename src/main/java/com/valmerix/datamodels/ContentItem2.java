package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ContentItem2 {
    public int type;
    public String contentType;
    public String quizId;
    public int itemType;
    public String title;
    public String id;
    public int conId;
    public int questionCount;
    public String contentCategory;
    public String duration;
    public String kind;
    public String conType;
    public String imageUrl;
    public String contentId;
    public boolean attempted;
    public String price;
    public String difficulty;
    public String startDate;
    public boolean practice;
    public boolean retakeAllowed;
    public String staticUrl;
    public String thumbnail;
    public String thumbnailUrl;
    public String viewed;

    public int getType() {
        return type;
    }

    public String getContentType() {
        return contentType;
    }

    public String getQuizId() {
        return quizId;
    }

    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public int getConId() {
        return conId;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public String getContentCategory() {
        return contentCategory;
    }

    public String getDuration() {
        return duration;
    }

    public String getKind() {
        return kind;
    }

    public String getConType() {
        return conType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getContentId() {
        return contentId;
    }

    public boolean isAttempted() {
        return attempted;
    }

    public String getPrice() {
        return price;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getStartDate() {
        return startDate;
    }

    public boolean isPractice() {
        return practice;
    }

    public boolean isRetakeAllowed() {
        return retakeAllowed;
    }

    public String getStaticUrl() {
        return staticUrl;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getViewed() {
        return viewed;
    }
}
