package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class CourseStats {
    public String avPercentile;
    public String correct;
    public ArrayList<Object> attemptedQuestions;
    public String incorrect;
    public String testsAttempted;
    public int avTime;
    public String correctCount;
    public String incorrectCount;
    public ArrayList<Object> totalTests;
    public String avAccuracy;
    public int learningTime;
    public String studentsBelow;
    public ArrayList<Object> totalQuestions;
    public String docsViewed;
    public ArrayList<Object> results;
    public int totalCount;
    public ArrayList<Test> tests;
    public int completedQuizzes;
    public int completedVideos;
    public String averageAccuracy;
    public String averagePercentile;
    public String averageTimePerQuestion;
    public int totalTestTime;
    public ArrayList<Object> totalDocs;
    public int totalTime;
    public int attemptedQuestionsCount;
    public int averageRank;
    public int testsAttemptedCount;
    public String title;
    public ArrayList<Object> totalQuizzes;
    /** The per-course rows (title and value) the profile analysis lists. */
    public ArrayList<com.valmerix.datamodels.userInfo.UserInfo> statsList;

    public String getAvPercentile() {
        return avPercentile;
    }

    public String getCorrect() {
        return correct;
    }

    public ArrayList<Object> getAttemptedQuestions() {
        return attemptedQuestions;
    }

    public String getIncorrect() {
        return incorrect;
    }

    public String getTestsAttempted() {
        return testsAttempted;
    }

    public int getAvTime() {
        return avTime;
    }

    public String getCorrectCount() {
        return correctCount;
    }

    public String getIncorrectCount() {
        return incorrectCount;
    }

    public ArrayList<Object> getTotalTests() {
        return totalTests;
    }

    public String getAvAccuracy() {
        return avAccuracy;
    }

    public int getLearningTime() {
        return learningTime;
    }

    public String getStudentsBelow() {
        return studentsBelow;
    }

    public ArrayList<Object> getTotalQuestions() {
        return totalQuestions;
    }

    public String getDocsViewed() {
        return docsViewed;
    }

    public ArrayList<Object> getResults() {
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

    public int getTotalTestTime() {
        return totalTestTime;
    }

    public ArrayList<Object> getTotalDocs() {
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
