package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class AttemptedQuestionsResponse {
    public ArrayList<QuizItem> questionList;
    public boolean more;

    public ArrayList<QuizItem> getQuestionList() {
        return questionList;
    }

    public boolean hasMore() {
        return more;
    }
}
