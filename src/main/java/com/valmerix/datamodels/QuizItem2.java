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
}
