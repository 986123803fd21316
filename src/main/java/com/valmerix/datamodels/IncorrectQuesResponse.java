package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class IncorrectQuesResponse {
    public ArrayList<QuizItem> questions;
    public ArrayList<QuizItem> questionList;
    public boolean startFromFirst;
    public String testId;

    public ArrayList<QuizItem> getQuestions() {
        return questions;
    }

    public ArrayList<QuizItem> getQuestionList() {
        return questionList;
    }

    public boolean getStartFromFirst() {
        return startFromFirst;
    }

    public String getTestId() {
        return testId;
    }
}
