package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class IncorrectQuesResponse {
    public ArrayList<Object> questions;
    public ArrayList<Object> questionList;
    public String startFromFirst;
    public String testId;

    public ArrayList<Object> getQuestions() {
        return questions;
    }

    public ArrayList<Object> getQuestionList() {
        return questionList;
    }

    public String getStartFromFirst() {
        return startFromFirst;
    }

    public String getTestId() {
        return testId;
    }
}
