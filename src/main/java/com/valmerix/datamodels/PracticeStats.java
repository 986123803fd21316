package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class PracticeStats {
    public String incorrectAnswers;
    public ArrayList<Object> correctAnswers;
    public int score;
    public String percentage;
    public ArrayList<Object> totalQuestions;
    public int maxScore;
    public int rank;
    public String accuracy;
    public int easyTotal;
    public int hardTotal;
    public int mediumTotal;
    public String percentile;
    public ArrayList<Object> sectionResults;
    public String cutOff;
    public String easyCorrect;
    public String hardCorrect;
    public String mediumCorrect;
    public String timeTaken;
    public int totalAttempts;
    public String averageAccuracy;
    public int averagePercentage;
    public int averageTime;
    public String examName;
    public boolean resultPending;
    public int bundleId;
    public String categoryId;
    public String courseId;
    public String courseImageUrl;
    public String courseName;
    public String emptyText;
    public String resultDate;
    public int resultTime;
    public String subCourseName;
    public boolean infinity;
    public boolean rated;
    public boolean resultDeclared;
    public int scorePercentage;

    public String getIncorrectAnswers() {
        return incorrectAnswers;
    }

    public ArrayList<Object> getCorrectAnswers() {
        return correctAnswers;
    }

    public int getScore() {
        return score;
    }

    public String getPercentage() {
        return percentage;
    }

    public ArrayList<Object> getTotalQuestions() {
        return totalQuestions;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public int getRank() {
        return rank;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public int getEasyTotal() {
        return easyTotal;
    }

    public int getHardTotal() {
        return hardTotal;
    }

    public int getMediumTotal() {
        return mediumTotal;
    }

    public String getPercentile() {
        return percentile;
    }

    public ArrayList<Object> getSectionResults() {
        return sectionResults;
    }

    public String getCutOff() {
        return cutOff;
    }

    public String getEasyCorrect() {
        return easyCorrect;
    }

    public String getHardCorrect() {
        return hardCorrect;
    }

    public String getMediumCorrect() {
        return mediumCorrect;
    }

    public String getTimeTaken() {
        return timeTaken;
    }

    public int getTotalAttempts() {
        return totalAttempts;
    }

    public String getAverageAccuracy() {
        return averageAccuracy;
    }

    public int getAveragePercentage() {
        return averagePercentage;
    }

    public int getAverageTime() {
        return averageTime;
    }

    public String getExamName() {
        return examName;
    }

    public boolean isResultPending() {
        return resultPending;
    }

    public int getBundleId() {
        return bundleId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseImageUrl() {
        return courseImageUrl;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getEmptyText() {
        return emptyText;
    }

    public static class ResultItem {
        // One section's result (adapter.SectionResultAdapter); counts, marks and times as the reply gives them.
        public String title;
        public String accuracy;
        public String percentage;
        public String correct;
        public String incorrect;
        public String unattempted;
        public String score;
        public String totalMarks;
        public String timeTaken;
        public String correctTime;
        public String incorrectTime;

        public String getTitle() {
            return title;
        }

        public String getAccuracy() {
            return accuracy;
        }

        public String getPercentage() {
            return percentage;
        }

        public String getCorrect() {
            return correct;
        }

        public String getIncorrect() {
            return incorrect;
        }

        public String getUnattempted() {
            return unattempted;
        }

        public String getScore() {
            return score;
        }

        public String getTotalMarks() {
            return totalMarks;
        }

        public String getTimeTaken() {
            return timeTaken;
        }

        public String getCorrectTime() {
            return correctTime;
        }

        public String getIncorrectTime() {
            return incorrectTime;
        }
    }

    public String getResultDate() {
        return resultDate;
    }

    public int getResultTime() {
        return resultTime;
    }

    public String getSubCourseName() {
        return subCourseName;
    }

    public boolean isInfinity() {
        return infinity;
    }

    public boolean isRated() {
        return rated;
    }

    public boolean isResultDeclared() {
        return resultDeclared;
    }

    public int getScorePercentage() {
        return scorePercentage;
    }
}
