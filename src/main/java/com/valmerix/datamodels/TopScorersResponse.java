package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them. The test result's
 * leaderboard, the friends' leaderboard and the stats of the user, the topper and the average.
 */
public class TopScorersResponse {
    public ArrayList<LeaderboardEntry> leaderboard;
    public ArrayList<LeaderboardEntry> friendsLeaderboard;
    public LeaderboardData data;

    public ArrayList<LeaderboardEntry> getLeaderboard() {
        return leaderboard;
    }

    public ArrayList<LeaderboardEntry> getFriendsLeaderboard() {
        return friendsLeaderboard;
    }

    public static class LeaderboardData {
        public LeaderboardStats userStats;
        public LeaderboardStats topperStats;
        public LeaderboardStats averageStats;

        public LeaderboardStats getUserStats() {
            return userStats;
        }

        public LeaderboardStats getTopperStats() {
            return topperStats;
        }

        public LeaderboardStats getAverageStats() {
            return averageStats;
        }

        /** One row of the comparison: counts, score, accuracy, percentage and time taken. */
        public static class LeaderboardStats {
            public int attempts;
            public int correct;
            public int incorrect;
            public double score;
            public double accuracy;
            public double percentage;
            /** Time taken in seconds, as text. */
            public String timeTaken;

            public int getAttempts() {
                return attempts;
            }

            public int getCorrect() {
                return correct;
            }

            public int getIncorrect() {
                return incorrect;
            }

            public double getScore() {
                return score;
            }

            public double getAccuracy() {
                return accuracy;
            }

            public double getPercentage() {
                return percentage;
            }

            public String getTimeTaken() {
                return timeTaken;
            }

            /** The time taken in milliseconds; 0 when it is missing or not a number. */
            public long getTimeTakenMillis() {
                try {
                    return (long) (Double.parseDouble(timeTaken) * 1000.0);
                } catch (NumberFormatException | NullPointerException e) {
                    return 0L;
                }
            }
        }
    }

    public LeaderboardData getData() {
        return data;
    }
}
