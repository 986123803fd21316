/*
 * Holds one test or quiz entry as public fields that are read back through getters, and position
 * is the only field given a setter. Scores and counts are ints, while marks, percentages,
 * percentile and accuracy are strings, so callers must parse those themselves. Several fields with
 * similar names are stored and returned independently, and none is derived from another: the
 * title-like fields, and noTimeLimit, timeUnlimited, unlimited and unlimitedTime.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class Test {
    public String courseId;
    public String testId;
    public String quizId;
    public String title;
    /**
     * A long, unlike dateTime below, which is an int; neither getter converts or scales its value.
     */
    public long timestamp;
    public int questionCount;
    public boolean infinity;
    public String courseName;
    public int duration;
    public String quizName;
    public int score;
    public String subjectName;
    public String contentId;
    /**
     * Held as an int, so getDateTime returns it unchanged; no code links it to timestamp.
     */
    public int dateTime;
    public int maxScore;
    public String percentile;
    public String subCourseId;
    public String testName;
    public int timeLimit;
    public String catId;
    /**
     * marks and maxMarks are text, while score and maxScore are ints; they are separate fields and
     * nothing keeps them consistent.
     */
    public String marks;
    public String maxMarks;
    public String quizGuid;
    public int bundleId;
    public String chapterId;
    public int averageScore;
    public String subtitle;
    public String type;
    public boolean attempted;
    public boolean noTimeLimit;
    public boolean paid;
    public boolean timeUnlimited;
    public boolean unlimited;
    public boolean unlimitedTime;
    /**
     * The only field with a setter, so it is the one value changed through a method after the
     * object is built.
     */
    public int position;
    public String accuracy;
    public int courseType;
    public String testTitle;
    public String guid;
    public String percentage;
    public String date;
    public String categoryId;
    public String chapterName;
    public int totalTime;
    public String inCorrect;
    public boolean locked;
    public String name;
    public String parentSubCourseId;
    public int totalScore;

    public String getCourseId() {
        return courseId;
    }

    public String getTestId() {
        return testId;
    }

    public String getQuizId() {
        return quizId;
    }

    public String getTitle() {
        return title;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public boolean isInfinity() {
        return infinity;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getDuration() {
        return duration;
    }

    public String getQuizName() {
        return quizName;
    }

    public int getScore() {
        return score;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getContentId() {
        return contentId;
    }

    public int getDateTime() {
        return dateTime;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public String getPercentile() {
        return percentile;
    }

    public String getSubCourseId() {
        return subCourseId;
    }

    public String getTestName() {
        return testName;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public String getCatId() {
        return catId;
    }

    public String getMarks() {
        return marks;
    }

    public String getMaxMarks() {
        return maxMarks;
    }

    public String getQuizGuid() {
        return quizGuid;
    }

    public int getBundleId() {
        return bundleId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public int getAverageScore() {
        return averageScore;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getType() {
        return type;
    }

    public boolean isAttempted() {
        return attempted;
    }

    public boolean isNoTimeLimit() {
        return noTimeLimit;
    }

    public boolean isPaid() {
        return paid;
    }

    public boolean isTimeUnlimited() {
        return timeUnlimited;
    }

    public boolean isUnlimited() {
        return unlimited;
    }

    public boolean isUnlimitedTime() {
        return unlimitedTime;
    }

    /**
     * Stores the value as given, with no range check, so a negative position is kept as is.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public String getTestTitle() {
        return testTitle;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public boolean isLocked() {
        return locked;
    }


    /** How many times the test was attempted, for the search screen's "most attempted" order. */
    public int attemptCount;

    /**
     * Returns 0 when the field was never set, since an int field defaults to zero, so a sort on
     * this value ranks such tests with tests attempted zero times.
     */
    public int getAttemptCount() {
        return attemptCount;
    }

    /** The test's own id, as the attempt-again sheets send it. */
    public String id;

    /**
     * Separate from testId, quizId and quizGuid; it returns null when id was not set, with no
     * fallback to those fields.
     */
    public String getId() {
        return id;
    }
    // The accuracy as the analysis chart reads it.
    public String getAccuracy() {
        // Returns the raw text, which may be null, so a caller that charts it must parse it and
        // handle a non-numeric value.
        return accuracy;
    }

    // The practice-test start reads the chapter name under this name.
    public String chapterName() {
        // Reads the same field as getChapterName, so the two calls always return the same value.
        return chapterName;
    }
}
