package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class QuizItem {
    public int status;
    public int resultStatus;
    public String answer;
    public String section;
    public String correctText;
    public String questionId;
    public ArrayList<Object> negativeMarks;
    public int score;
    public String optionA;
    public String optionB;
    public String optionC;
    public String optionD;
    public String optionE;
    public String questionType;
    public ArrayList<Object> positiveMarks;
    public int practiceStatus;
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String quizId;
    public String timeTaken;
    public int markedStatus;

    public int getStatus() {
        return status;
    }

    public int getResultStatus() {
        return resultStatus;
    }

    public String getAnswer() {
        return answer;
    }

    public String getSection() {
        return section;
    }

    public String getCorrectText() {
        return correctText;
    }

    public String getQuestionId() {
        return questionId;
    }

    public ArrayList<Object> getNegativeMarks() {
        return negativeMarks;
    }

    public int getScore() {
        return score;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public String getOptionE() {
        return optionE;
    }

    public String getQuestionType() {
        return questionType;
    }

    public ArrayList<Object> getPositiveMarks() {
        return positiveMarks;
    }

    public int getPracticeStatus() {
        return practiceStatus;
    }

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }

    public String getD() {
        return d;
    }

    public String getE() {
        return e;
    }

    public String getQuizId() {
        return quizId;
    }

    public String getTimeTaken() {
        return timeTaken;
    }

    public int getMarkedStatus() {
        return markedStatus;
    }
}
