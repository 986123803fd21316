/*
 * Holds one feed entry: who posted it, when, its text and message, a saved flag, a numeric type,
 * and a ContentDetail that carries the shared item's data. Gson fills every field from the reply.
 * After that, the only writes are markSaved on the entry and the two upvote setters on its detail,
 * which let the entry show a save or an upvote locally without a new reply.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ContentItem {
    public ContentDetail contentDetail;
    /**
     * The number that tells which kind of entry this is; this class reads it as is with no
     * mapping, and it is 0 when the reply omits it.
     */
    public int type;
    public String userImage;
    /**
     * The time is held as an int, while date is separate text; both stay as the reply sends them,
     * with no conversion here.
     */
    public int dateTime;
    public String message;
    public String content;
    public String date;
    public String text;
    public String userName;
    public boolean saved;

    public ContentDetail getContentDetail() {
        return contentDetail;
    }

    public int getType() {
        return type;
    }

    public String getUserImage() {
        return userImage;
    }

    public int getDateTime() {
        return dateTime;
    }

    public String getMessage() {
        return message;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getText() {
        return text;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isSaved() {
        return saved;
    }

    /** The shared item's details (test, question and answer, course or content), as the feed reply carries them. */
    public static class ContentDetail {
        /**
         * One class serves every shared kind (test, question and answer, course, content). Fields
         * the reply leaves out for a given entry stay null, zero or false, so readers check the
         * ones for that entry's kind.
         */
        public long id;
        public String contentId;
        public String linkId;
        public String postId;
        public String testId;
        public String courseId;
        public String testTitle;
        public int testDuration;
        public int questionCount;
        public String sourceId;
        public String questionTime;
        public String question;
        public String questionId;
        public String answer;
        /**
         * The upvote count is text, so changing it locally means parsing, adjusting and writing it
         * back through setUpvoteCount, for example "12" becoming "13".
         */
        public String upvoteCount;
        public boolean upvoted;
        public String answerUserId;
        public String answerUserName;
        public String answerDate;
        public String answerUserImage;
        public String courseImage;
        public String courseTitle;
        public int docCount;
        public int videoCount;
        public int testCount;
        public String contentTitle;
        public String contentType;
        public String thumbnailUrl;
        public String mediaUrl;

        public long getId() {
            return id;
        }

        public String getContentId() {
            return contentId;
        }

        public String getLinkId() {
            return linkId;
        }

        public String getPostId() {
            return postId;
        }

        public String getTestId() {
            return testId;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getTestTitle() {
            return testTitle;
        }

        public int getTestDuration() {
            return testDuration;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public String getSourceId() {
            return sourceId;
        }

        public String getQuestionTime() {
            return questionTime;
        }

        public String getQuestion() {
            return question;
        }

        public String getQuestionId() {
            return questionId;
        }

        public String getAnswer() {
            return answer;
        }

        public String getUpvoteCount() {
            return upvoteCount;
        }

        public boolean isUpvoted() {
            return upvoted;
        }

        public String getAnswerUserId() {
            return answerUserId;
        }

        public String getAnswerUserName() {
            return answerUserName;
        }

        public String getAnswerDate() {
            return answerDate;
        }

        public String getAnswerUserImage() {
            return answerUserImage;
        }

        public String getCourseImage() {
            return courseImage;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public int getDocCount() {
            return docCount;
        }

        public int getVideoCount() {
            return videoCount;
        }

        public int getTestCount() {
            return testCount;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public String getContentType() {
            return contentType;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        /**
         * Stores the given text as is, with no check that it is a number or that it agrees with
         * upvoted.
         */
        public void setUpvoteCount(String upvoteCount) {
            this.upvoteCount = upvoteCount;
        }

        /**
         * Sets only the flag; a caller that changes it also updates the count through
         * setUpvoteCount to keep the two in step.
         */
        public void setUpvoted(boolean upvoted) {
            this.upvoted = upvoted;
        }
    }

    /**
     * Sets saved to true; nothing in this class clears it again.
     */
    public void markSaved() {
        this.saved = true;
    }
}
