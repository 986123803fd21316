package com.valmerix.contentLearn.model;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ContentDetails {
    public String contentType;
    public int conId;
    public ArrayList<Object> flashCards;
    public String description;
    public String id;
    public String url;
    public String headCss;
    public int endScreenTime;
    public String filePath;
    public String subtitle;
    public String title;
    public String imageUrl;
    public String docDeselectedWebText;
    public String docSelectedWebText;
    public String flashCardStyle;
    public String guidWithType;
    public String link;
    public String savedDate;
    public int scrollPosition;
    public int type;
    public ContentExtraDetails extraDetails;
    public String alternateTitle;
    public String contentId;
    public String duration;
    public String subjectName;
    public String shareLink;
    public int bundleId;
    public String courseId;

    public String getContentType() {
        return contentType;
    }

    public int getConId() {
        return conId;
    }

    public ArrayList<Object> getFlashCards() {
        return flashCards;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getHeadCss() {
        return headCss;
    }

    public int getEndScreenTime() {
        return endScreenTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDocDeselectedWebText() {
        return docDeselectedWebText;
    }

    public String getDocSelectedWebText() {
        return docSelectedWebText;
    }

    public String getFlashCardStyle() {
        return flashCardStyle;
    }

    public String getGuidWithType() {
        return guidWithType;
    }

    public String getLink() {
        return link;
    }

    public String getSavedDate() {
        return savedDate;
    }

    public int getScrollPosition() {
        return scrollPosition;
    }

    public int getType() {
        return type;
    }

    public String getAlternateTitle() {
        return alternateTitle;
    }

    public String getContentId() {
        return contentId;
    }

    public String getDuration() {
        return duration;
    }

    public String getSubjectName() {
        return subjectName;
    }

    // Video and document page members: the player's range and its in-video questions, the
    // uploader, the learners' rating and what the viewer may do with the content.
    public int startTime;
    public int endTime;
    public Integer durationMode;
    public String videoUrl;
    public String videoType;
    public Integer shortVideo;
    public java.util.ArrayList<com.valmerix.datamodels.QuizItem> questions;
    public java.util.ArrayList<com.valmerix.datamodels.QuizItem> quizList;
    public java.util.ArrayList<VideoParts> videoParts;
    public java.util.ArrayList<Object> listTimeLine;
    public String authorId;
    public String uploaderName;
    public String uploaderImage;
    public String rating;
    public String learnerCount;
    public String guid;
    public String did;
    public int contentCount;
    public boolean webEnabled;
    public boolean eligibleForFeedback;
    public Boolean hasAccess;
    /** The guid of the content's file, sent when a rating or feedback is posted for it. */
    public String fileGuid;

    public boolean isWebEnabled() {
        return webEnabled;
    }

    public boolean isEligibleForFeedback() {
        return eligibleForFeedback;
    }
}
