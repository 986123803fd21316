/*
 * Holds two users' statistics for a side-by-side profile comparison, one UserCounts per side, each
 * a set of text values that Gson fills from the reply.
 */
package com.valmerix.datamodels;

/**
 * Gson model of the backend's reply; fields are named as the app reads them. The two users'
 * counts that the profile comparison shows side by side; each count comes as text.
 */
public class ComparisonCounts {
    /**
     * Either side is null when the reply omits it, so callers check it before reading its counts.
     */
    public UserCounts otherUserCounts;
    public UserCounts userCounts;

    public UserCounts getOtherUserCounts() {
        return otherUserCounts;
    }

    public UserCounts getUserCounts() {
        return userCounts;
    }

    /** One user's counts. */
    public static class UserCounts {
        /**
         * Every count, rank and average is a String, so sorting, comparing or doing arithmetic
         * needs parsing first, and a field missing from the reply is null rather than zero.
         */
        public String testAttempted;
        public String level;
        public String documentsRead;
        public String documentsRated;
        public String averageRank;
        public String averagePercentage;
        public String averagePercentile;
        public String averageAccuracy;
        /**
         * Both answer figures are text, so a ratio such as 30 correct of 40 needs each one parsed
         * before dividing to get 0.75.
         */
        public String correctAnswers;
        public String totalAnswers;
        public String totalUpvotes;

        public String getTestAttempted() {
            return testAttempted;
        }

        public String getLevel() {
            return level;
        }

        public String getDocumentsRead() {
            return documentsRead;
        }

        public String getDocumentsRated() {
            return documentsRated;
        }

        public String getAverageRank() {
            return averageRank;
        }

        public String getAveragePercentage() {
            return averagePercentage;
        }

        public String getAveragePercentile() {
            return averagePercentile;
        }

        public String getAverageAccuracy() {
            return averageAccuracy;
        }

        public String getCorrectAnswers() {
            return correctAnswers;
        }

        public String getTotalAnswers() {
            return totalAnswers;
        }

        public String getTotalUpvotes() {
            return totalUpvotes;
        }
    }
}
