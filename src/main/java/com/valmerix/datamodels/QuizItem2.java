package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class QuizItem2 {
    public String duration;
    public int questionCount;
    public String title;

    public String getDuration() {
        return duration;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public String getTitle() {
        return title;
    }

    // The test's id, which the class test lists open a test by (adapter.CommonTestClickListener).
    public String quizId;
    public String id;

    public String getQuizId() {
        return quizId != null && !quizId.isEmpty() ? quizId : id;
    }
}
