/*
 * Holds one course's learning and test statistics as parsed from the reply. Counts and totals
 * arrive as ints, while averages, percentiles, times and the correct/incorrect figures arrive as
 * strings. Every getter returns its field unchanged, so a key missing from the reply reads as null
 * for a string and 0 for an int. The lists handed out are the model's own instances.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class CourseStats {
    /**
     * avPercentile and averagePercentile are separate fields, and neither getter falls back to the
     * other, so a reply that fills only one leaves the other null.
     */
    public String avPercentile;
    public String correct;
    /**
     * attemptedQuestions and attemptedQuestionsCount, like testsAttempted and testsAttemptedCount,
     * are read independently; a caller that checks one name sees 0 when the reply used the other.
     */
    public int attemptedQuestions;
    public String incorrect;
    public int testsAttempted;
    public String avTime;
    /**
     * correct/correctCount and incorrect/incorrectCount are likewise independent string pairs, so
     * a caller that needs a number must parse them and handle null.
     */
    public String correctCount;
    public String incorrectCount;
    public int totalTests;
    public String avAccuracy;
    public String learningTime;
    public String studentsBelow;
    public int totalQuestions;
    public int docsViewed;
    /**
     * results and tests hold the same element type but come from different keys; getResults and
     * getTests never merge them.
     */
    public ArrayList<Test> results;
    public int totalCount;
    public ArrayList<Test> tests;
    public int completedQuizzes;
    public int completedVideos;
    public String averageAccuracy;
    public String averagePercentile;
    public String averageTimePerQuestion;
    public String totalTestTime;
    public int totalDocs;
    /**
     * totalTime is an int while totalTestTime and learningTime are strings, so the three cannot be
     * compared without conversion.
     */
    public int totalTime;
    public int attemptedQuestionsCount;
    public int averageRank;
    public int testsAttemptedCount;
    public String title;
    public int totalQuizzes;
    /** The per-course rows (title and value) the profile analysis lists. */
    public ArrayList<com.valmerix.datamodels.userInfo.UserInfo> statsList;

    public String getAvPercentile() {
        return avPercentile;
    }

    public String getCorrect() {
        return correct;
    }

    public int getAttemptedQuestions() {
        return attemptedQuestions;
    }

    public String getIncorrect() {
        return incorrect;
    }

    public int getTestsAttempted() {
        return testsAttempted;
    }

    public String getAvTime() {
        return avTime;
    }

    public String getCorrectCount() {
        return correctCount;
    }

    public String getIncorrectCount() {
        return incorrectCount;
    }

    public int getTotalTests() {
        return totalTests;
    }

    public String getAvAccuracy() {
        return avAccuracy;
    }

    public String getLearningTime() {
        return learningTime;
    }

    public String getStudentsBelow() {
        return studentsBelow;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    public int getDocsViewed() {
        return docsViewed;
    }

    public ArrayList<Test> getResults() {
        return results;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public ArrayList<Test> getTests() {
        return tests;
    }

    public int getCompletedQuizzes() {
        return completedQuizzes;
    }

    public int getCompletedVideos() {
        return completedVideos;
    }

    public String getAverageAccuracy() {
        return averageAccuracy;
    }

    public String getAveragePercentile() {
        return averagePercentile;
    }

    public String getAverageTimePerQuestion() {
        return averageTimePerQuestion;
    }

    public String getTotalTestTime() {
        return totalTestTime;
    }

    public int getTotalDocs() {
        return totalDocs;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public int getAttemptedQuestionsCount() {
        return attemptedQuestionsCount;
    }

    public int getAverageRank() {
        return averageRank;
    }

    public int getTestsAttemptedCount() {
        return testsAttemptedCount;
    }


    public ArrayList<com.valmerix.datamodels.userInfo.UserInfo> getStatsList() {
        return statsList;
    }
}
