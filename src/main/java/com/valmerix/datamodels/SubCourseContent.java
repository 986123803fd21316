package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class SubCourseContent {
    public String contentType;
    public int type;
    public String quizId;
    public int conId;
    public String ques;
    public String title;
    public boolean isAttempted;
    public boolean isPracticeTest;
    public String lastAttemptId;
    public String pageNo;
    public String price;
    public String validity;
    public String videoUrl;

    public String getContentType() {
        return contentType;
    }

    public int getType() {
        return type;
    }

    public String getQuizId() {
        return quizId;
    }

    public int getConId() {
        return conId;
    }

    public String getQues() {
        return ques;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAttempted() {
        return isAttempted;
    }

    /** The test's guid; set once the test was started, empty for a fresh test. */
    public String guid;
}
