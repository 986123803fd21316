/*
 * Holds one course or test row whose Gson-filled fields cover documents, videos, tests and live
 * classes, most of them as text. A few methods change a row locally after parsing. The mark
 * methods raise the practice, test, dynamic, opened and viewed flags, and setters replace the
 * title, the question count and the difficulty. getTypeId turns the text type into a number for
 * choosing the row's kind, while category carries a kind number directly.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ContentItem2 {
    /**
     * The kind arrives here as text; getTypeId gives its numeric form.
     */
    public String type;
    public String contentType;
    public String quizId;
    public int itemType;
    public String title;
    public String id;
    public int conId;
    public String questionCount;
    public int contentCategory;
    public String duration;
    public int kind;
    public String conType;
    public String imageUrl;
    public String contentId;
    /**
     * The attempted flag comes only from the reply; no method here sets it.
     */
    public boolean attempted;
    public String price;
    public String difficulty;
    public String startDate;
    public boolean practice;
    public boolean retakeAllowed;
    public String staticUrl;
    public String thumbnail;
    public String thumbnailUrl;
    /**
     * viewed is the reply's text value and is separate from markedViewed, which only markViewed
     * and markAsViewed set, so reading one tells nothing about the other.
     */
    public String viewed;
    public boolean markedViewed;
    public String contentName;
    public String count;
    public String endDate;
    public String iconLink;
    public String iconUrl;
    public String isPaid;
    public String packageId;
    public String paidStatus;
    public int position;
    public String premium;
    public String premiumFlag;
    public String quizGuid;
    public String quizName;
    public int retakeTime;
    public String sectionTitle;
    public String testCode;
    public String testDuration;
    public int testTime;
    public String timeLimit;
    public String totalTime;
    public String unlock;
    public String validity;
    public String videoUrl;
    public int viewStatus;
    public boolean dynamic;
    public boolean noTimeLimit;
    public boolean practiceTest;
    public boolean sectional;
    public boolean test;
    public boolean opened;
    public String guid;
    public boolean isLowScore;
    public boolean isUntimed;
    public String scheduledDate;
    /**
     * Gson builds this class through its no-argument constructor, so this initializer takes
     * effect: a reply without scorepercentage leaves "0", while an explicit JSON null makes it
     * null.
     */
    public String scorepercentage = "0";
    public int subContentType;
    public String videoId;
    public String subCourseId;
    public String subCourseName;
    public int typeFlag;
    public int viewCount;
    public boolean isQuiz;
    public boolean isTest;
    public String resultId;
    public String pageName;

    public String getType() {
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

    public String getQuestionCount() {
        return questionCount;
    }

    /**
     * Replaces the reply's text count with no check that it is numeric.
     */
    public void setQuestionCount(String questionCount) {
        this.questionCount = questionCount;
    }

    public int getContentCategory() {
        return contentCategory;
    }

    public String getDuration() {
        return duration;
    }

    public int getKind() {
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

    public String getContentName() {
        return contentName;
    }

    public String getCount() {
        return count;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getIconLink() {
        return iconLink;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPaidStatus() {
        return paidStatus;
    }

    public int getPosition() {
        return position;
    }

    public String getPremium() {
        return premium;
    }

    public String getPremiumFlag() {
        return premiumFlag;
    }

    public String getQuizGuid() {
        return quizGuid;
    }

    public String getQuizName() {
        return quizName;
    }

    public int getRetakeTime() {
        return retakeTime;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public String getTestCode() {
        return testCode;
    }

    public String getTestDuration() {
        return testDuration;
    }

    public int getTestTime() {
        return testTime;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getUnlock() {
        return unlock;
    }

    public String getValidity() {
        return validity;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getViewStatus() {
        return viewStatus;
    }

    /**
     * Reflects both the reply's value and any later markAsDynamicTest call.
     */
    public boolean isDynamic() {
        return dynamic;
    }

    /** A test built on the device from the chapter's questions (the difficulty levels). */
    public void markAsDynamicTest() {
        // Sets only dynamic; practice, practiceTest and test keep their values, so a row can be
        // dynamic and a practice row at once.
        this.dynamic = true;
    }

    public boolean isNoTimeLimit() {
        return noTimeLimit;
    }

    public boolean isPracticeTest() {
        return practiceTest;
    }

    public boolean isSectional() {
        return sectional;
    }

    /**
     * Sets practice, which isPractice reads; practiceTest is a separate reply field, read by
     * isPracticeTest, that this leaves alone.
     */
    public void markAsPractice() {
        this.practice = true;
    }

    public void markAsTest() {
        this.test = true;
    }

    /**
     * Has the same effect as markViewed: both set markedViewed to true.
     */
    public void markAsViewed() {
        this.markedViewed = true;
    }

    public void markOpened() {
        this.opened = true;
    }

    public void markViewed() {
        this.markedViewed = true;
    }

    public String getGuid() {
        return guid;
    }

    public String getSubCourseId() {
        return subCourseId;
    }

    public String getSubCourseName() {
        return subCourseName;
    }

    public int getTypeFlag() {
        return typeFlag;
    }

    public int getViewCount() {
        return viewCount;
    }

    // Course page rows: the row's kind (1 document/video/flashcard, 2 test, 3 dynamic test,
    // 4 live class) and a test's one-time flag.
    public int category;
    public boolean oneTime;

    public int getCategory() {
        return category;
    }

    public boolean isOneTime() {
        return oneTime;
    }

    /** The test's question count, as the course page reads it. */
    public String getQues() {
        // Returns the same field as getQuestionCount, so setQuestionCount changes what both
        // return.
        return questionCount;
    }

    /** The row's kind as a number (1 document or video, 2 test, 4 live class); 0 when unknown. */
    public int getTypeId() {
        // A null type gives 0 without parsing. Otherwise the trimmed text is parsed as a double
        // and cast, which truncates toward zero: "2" gives 2, "4.0" gives 4, "2.9" gives 2 and
        // "-1.5" gives -1.
        try {
            // Parsing as a double rather than an int also accepts decimal text. Casting NaN gives
            // 0, and a value past the int range is clamped, so "1e12" gives Integer.MAX_VALUE.
            return type == null ? 0 : (int) Double.parseDouble(type.trim());
        } catch (NumberFormatException e) {
            // Text that is not a number, such as "video", ends up here and gives 0, the same as
            // null.
            return 0;
        }
    }
}
