/*
 * Holds one content item as Gson fills it from the reply, in public mutable fields that callers
 * read either directly or through getters that only return the field. Only part of the fields have
 * a getter: shareLink, bundleId, courseId, extraDetails and the whole second block of fields are
 * read directly, except eligibleForFeedback and webEnabled. No field has an initializer, so a key
 * missing from the JSON leaves reference fields null and primitive fields 0 or false. The nested
 * lists, ContentExtraDetails and VideoParts are filled in the same deserialization pass as the
 * top-level fields.
 */
package com.valmerix.contentLearn.model;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ContentDetails {
    public String contentType;
    public String conId;
    /**
     * Null, not an empty list, when the reply has no flash cards, so callers must check before
     * iterating.
     */
    public ArrayList<com.valmerix.model.FlashCardSlidesRecord> flashCards;
    public String description;
    public String id;
    public String url;
    public String headCss;
    /**
     * A primitive int, so a missing or null key reads as 0 and can't be told apart from an
     * explicit zero.
     */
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
    /**
     * Also primitive: an absent value and position 0 look the same to readers.
     */
    public int scrollPosition;
    public String type;
    public ContentExtraDetails extraDetails;
    public String alternateTitle;
    public String contentId;
    public String duration;
    public String subjectName;
    public String shareLink;
    /**
     * bundleId arrives as a number, while the course and content identifiers around it are kept as
     * strings.
     */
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

    // The content screen reads these: access, video, timeline and uploader details.
    public String authorId;
    public int contentCount;
    public String did;
    /**
     * Boxed, so an absent key stays null and auto-unboxing it into an int throws
     * NullPointerException. Compare it with equals or check for null first.
     */
    public Integer durationMode;
    public int startTime;
    public int endTime;
    public String guid;
    /** The guid of the content's file, the key its ratings and feedback are stored under. */
    public String fileGuid;
    /**
     * A Boolean with three states: true, false, or null when the reply didn't say. The primitive
     * flags below have only two states and fall back to false.
     */
    public Boolean hasAccess;
    public boolean eligibleForFeedback;
    public boolean webEnabled;
    public String learnerCount;
    /**
     * Elements are untyped: each is whatever Gson builds for plain JSON, so a reader has to check
     * and cast every element.
     */
    public ArrayList<Object> listTimeLine;
    /**
     * questions and quizList share the element type but are filled from separate keys, so either
     * one can be null while the other has items.
     */
    public ArrayList<com.valmerix.datamodels.QuizItem> questions;
    public ArrayList<com.valmerix.datamodels.QuizItem> quizList;
    public String rating;
    /**
     * Boxed like durationMode: null when absent, so it can't be unboxed without a check.
     */
    public Integer shortVideo;
    public String videoType;
    public String videoUrl;
    public String uploaderName;
    public String uploaderImage;
    public ArrayList<VideoParts> videoParts;

    /**
     * Named with the is prefix, so bean-style readers see a property called eligibleForFeedback.
     */
    public boolean isEligibleForFeedback() {
        return eligibleForFeedback;
    }

    public boolean isWebEnabled() {
        return webEnabled;
    }
}
