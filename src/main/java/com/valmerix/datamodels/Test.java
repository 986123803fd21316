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
    public String timestamp;
    public int questionCount;
    public boolean infinity;
    public String courseName;
    public String duration;
    public String quizName;
    public int score;
    public String subjectName;
    public String contentId;
    public int dateTime;
    public int maxScore;
    public String percentile;
    public String subCourseId;
    public String testName;
    public String timeLimit;
    public String catId;
    public String marks;
    public String maxMarks;
    public String quizGuid;
    public int bundleId;
    public String chapterId;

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

    public String getTimestamp() {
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

    public String getDuration() {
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

    public String getTimeLimit() {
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
}
