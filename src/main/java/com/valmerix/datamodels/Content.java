package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class Content {
    public String type;
    public String contentType;
    public String thumbnailUrl;
    public long contentId;
    public String imageUrl;
    public String title;
    public long conId;
    public String description;
    public String countText;
    public int completionPercentage;
    public String id;
    public String price;
    public String thumbnail;
    public String detail;
    public long timestamp;
    public String chapterName;
    public String iconLink;
    public String pageCount;
    public String parentId;
    public String totalTime;
    public String videoUrl;
    public boolean infinity;
    public String contentUrl;
    public String subtitle;
    public String url;
    public String baseCourseId;
    public String lastAccessed;
    public String subTitle;
    public int views;
    public String rating;
    public String courseId;
    public boolean isLocked;
    public String link;
    public String guid;
    public String viewed;
    public boolean markedViewed;
    public boolean attempted;
    public String quizId;
    public String downloadId;
    public String questionInfo;
    public boolean accessible;
    public String pageNo;
    public int itemType;
    public String totalQuestions;
    public String statusFlag;
    public int score;

    public Content() {
    }

    /**
     * A saved item as the offline list shows it; the id is the content id as a number.
     */
    public Content(String title, String contentType, long id, String subtitle, String description, String url) {
        this.title = title;
        this.contentType = contentType;
        this.contentId = id;
        this.id = String.valueOf(id);
        this.subtitle = subtitle;
        this.description = description;
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public long getContentId() {
        return contentId;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public long getConId() {
        return conId;
    }

    public String getDescription() {
        return description;
    }

    public String getCountText() {
        return countText;
    }

    public int getCompletionPercentage() {
        return completionPercentage;
    }

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getDetail() {
        return detail;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getIconLink() {
        return iconLink;
    }

    public String getPageCount() {
        return pageCount;
    }

    public String getParentId() {
        return parentId;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isInfinity() {
        return infinity;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getViews() {
        return views;
    }

    public String getRating() {
        return rating;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getLink() {
        return link;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getViewed() {
        return viewed;
    }

    public boolean isAttempted() {
        return attempted;
    }

    public void markViewed() {
        this.markedViewed = true;
    }

    public String getQuizId() {
        return quizId;
    }

    public void markAttempted() {
        this.attempted = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownloadId() {
        return downloadId;
    }

    public String getQuestionInfo() {
        return questionInfo;
    }

    public boolean isAccessible() {
        return accessible;
    }

    public String getPageNo() {
        return pageNo;
    }

    public int getItemType() {
        return itemType;
    }

    public String getTotalQuestions() {
        return totalQuestions;
    }

    public String getStatusFlag() {
        return statusFlag;
    }

    public int getScore() {
        return score;
    }

    /** How many times the content was viewed, for the search screen's "most viewed" order. */
    public int viewCount;

    public int getViewCount() {
        return viewCount;
    }
    // What the attach-document rows read (adapter.AttachDocumentAdapter): the uploader, the view
    // count and the rating as whole stars.
    public String authorName;

    public int getRatingStars() {
        try {
            return rating == null ? 0 : (int) Math.round(Double.parseDouble(rating.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    // The course's stored content list marks what the learner has opened.
    public String uniqueId;
    public boolean read;

    public void markAsRead() {
        this.read = true;
    }

    /**
     * A recently viewed chapter as the course screen saves it: the chapter title, the
     * course id (as number and text), the chapter name, its completion percent and the attempted
     * score as text.
     */
    public Content(String title, long id, String courseId, String chapterName, int completionPercentage, String scoreText) {
        this.title = title;
        this.contentId = id;
        this.id = String.valueOf(id);
        this.courseId = courseId;
        this.chapterName = chapterName;
        this.completionPercentage = completionPercentage;
        this.countText = scoreText;
    }

    // The uploader's name, shown under an attached document (AttachDocumentAdapter).
    public String getAuthorName() {
        return authorName;
    }

    // An unattempted course of the practice-and-revise sheet (MyActivityFragment), read
    // from the stored course list: its exam name, name and content list (the sheet opens the
    // course's chapters by its courseId).
    public String examName;
    public String name;
    public String contentListId;

    public String examName() {
        return examName;
    }

    public String name() {
        return name;
    }

    public String contentListId() {
        return contentListId;
    }
}
