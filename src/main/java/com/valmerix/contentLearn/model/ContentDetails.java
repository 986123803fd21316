package com.valmerix.contentLearn.model;

import com.valmerix.datamodels.QuizItem;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ContentDetails {
    public String contentType;
    public String conId;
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

    public String getConId() {
        return conId;
    }

    public ArrayList<com.valmerix.model.FlashCardSlidesRecord> getFlashCards() {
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

    public String getType() {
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


    // Read by ContentDisplayActivity (video player, timeline, rating and up-next views).
    public String did;
    public String fileGuid;
    public String guid;
    public String authorId;
    public String videoUrl;
    public String videoType;
    public Integer shortVideo;
    public Boolean hasAccess;
    public Boolean isWebEnabled;
    public boolean eligibleForFeedback;
    public Integer contentCount;
    public Integer durationMode;
    public Integer startTime;
    public Integer endTime;
    public String learnerCount;
    public String rating;
    public String uploaderName;
    public String uploaderImage;
    public ArrayList<VideoParts> videoParts;
    public ArrayList<QuizItem> quizList;
    public ArrayList<QuizItem> questions;
    public ArrayList<VideoParts> listTimeLine;

    public boolean isEligibleForFeedback() {
        return eligibleForFeedback;
    }
}
