/*
 * Holds the result of one test attempt: overall score, rank and accuracy, tallies per difficulty,
 * averages, course details and one ResultItem per section. Most values are kept as the text the
 * backend sent, while the difficulty tallies, bundleId and resultTime are ints and the result
 * flags are booleans. There are only getters, and nothing here parses, computes or changes a
 * value, so any ratio such as accuracy is taken as given.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class PracticeStats {
    /**
     * These arrive as text, so a reader must parse them before doing arithmetic, and a key the
     * reply lacks leaves null rather than zero.
     */
    public String incorrectAnswers;
    public String correctAnswers;
    public String score;
    public String percentage;
    public String totalQuestions;
    public String maxScore;
    public String rank;
    public String accuracy;
    /**
     * The difficulty tallies are ints and read 0 when absent; showing 3 of 5 easy questions right
     * means pairing easyCorrect 3 with easyTotal 5, since no ratio is stored.
     */
    public int easyTotal;
    public int hardTotal;
    public int mediumTotal;
    public String percentile;
    /**
     * Null when the reply has no sectionResults key; otherwise one entry per section, in the
     * reply's order.
     */
    public ArrayList<ResultItem> sectionResults;
    public String cutOff;
    public int easyCorrect;
    public int hardCorrect;
    public int mediumCorrect;
    public String timeTaken;
    public String totalAttempts;
    public String averageAccuracy;
    public String averagePercentage;
    public String averageTime;
    public String examName;
    /**
     * Booleans read false when absent, so a reply without resultPending counts as not pending and
     * one without resultDeclared as not declared.
     */
    public boolean resultPending;
    public int bundleId;
    public String categoryId;
    public String courseId;
    public String courseImageUrl;
    public String courseName;
    public String emptyText;
    public String resultDate;
    /**
     * resultTime is an int held apart from the text resultDate; no getter combines the two.
     */
    public int resultTime;
    public String subCourseName;
    public boolean infinity;
    public boolean rated;
    public boolean resultDeclared;
    /**
     * A field separate from percentage; getPercentage and getScorePercentage each return their own
     * value.
     */
    public String scorePercentage;

    public String getIncorrectAnswers() {
        return incorrectAnswers;
    }

    public String getCorrectAnswers() {
        return correctAnswers;
    }

    public String getScore() {
        return score;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getTotalQuestions() {
        return totalQuestions;
    }

    public String getMaxScore() {
        return maxScore;
    }

    public String getRank() {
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

    public ArrayList<ResultItem> getSectionResults() {
        return sectionResults;
    }

    public String getCutOff() {
        return cutOff;
    }

    public int getEasyCorrect() {
        return easyCorrect;
    }

    public int getHardCorrect() {
        return hardCorrect;
    }

    public int getMediumCorrect() {
        return mediumCorrect;
    }

    public String getTimeTaken() {
        return timeTaken;
    }

    public String getTotalAttempts() {
        return totalAttempts;
    }

    public String getAverageAccuracy() {
        return averageAccuracy;
    }

    public String getAveragePercentage() {
        return averagePercentage;
    }

    public String getAverageTime() {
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

    /** One section's result; its percentage comes as text. */
    public static class ResultItem {
        /**
         * Every section value is text, read as sent, with null for any key the section lacks.
         */
        public String title;
        public String accuracy;
        public String percentage;
        public String correct;
        public String incorrect;
        public String unattempted;
        public String totalMarks;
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

        // For SectionResultAdapter: the section's score, time taken (ms as text) and
        // the times spent on correct and incorrect answers.
        public String score;
        public String timeTaken;

        public String getScore() {
            return score;
        }

        /**
         * totalMarks, like score, is text; a reader that works out a share, such as score "12" of
         * totalMarks "20" as 60%, parses both first.
         */
        public String getTotalMarks() {
            return totalMarks;
        }

        public String getTimeTaken() {
            return timeTaken;
        }

        /**
         * correctTime and incorrectTime are independent strings; nothing here checks them against
         * timeTaken.
         */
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

    public String getScorePercentage() {
        return scorePercentage;
    }

    /** How many students took the test, as text; shown after the rank. */
    public String totalStudents;

    public String getTotalStudents() {
        return totalStudents;
    }
}
