/*
 * Holds a user's streak and activity totals, plus badge and bonus counts tied to streak
 * multipliers. Most counts are kept as Strings exactly as received, while the badge and bonus
 * figures are ints, so callers must parse the String ones before any arithmetic. totalDocs and
 * totalTests each have two accessors, a getter and a bare-named method, that return the same
 * field.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class StreakStats {
    /**
     * Any of these String counts is null when the reply omits it; nothing here substitutes zero or
     * an empty string.
     */
    public String currentStreak;
    public String docCount;
    public String streakDays;
    public String totalDays;
    public String totalDocs;
    public String totalLearningDays;
    public String totalTests;
    public String totalWatchTime;
    public String longestStreakCount;
    public String streakCount;
    public String testCount;
    public String totalReadTime;
    public String videoCount;
    /**
     * Each multiplier has both a badge count and a bonus, for example badge3xCount and bonus3x. No
     * link between the two is computed here.
     */
    public int badge3xCount;
    public int badge5xCount;
    public int badge7xCount;
    public int bonus3x;
    public int bonus5x;
    public int bonus7x;
    public String defaultValue;
    public String extraBonus;

    public String getCurrentStreak() {
        return currentStreak;
    }

    public String getDocCount() {
        return docCount;
    }

    public String getStreakDays() {
        return streakDays;
    }

    public String getTotalDays() {
        return totalDays;
    }

    public String getTotalDocs() {
        return totalDocs;
    }

    public String getTotalLearningDays() {
        return totalLearningDays;
    }

    public String getTotalTests() {
        return totalTests;
    }

    public String getTotalWatchTime() {
        return totalWatchTime;
    }

    public String getLongestStreakCount() {
        return longestStreakCount;
    }

    public String getStreakCount() {
        return streakCount;
    }

    public String getTestCount() {
        return testCount;
    }

    public String getTotalReadTime() {
        return totalReadTime;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public int getBadge3xCount() {
        return badge3xCount;
    }

    public int getBadge5xCount() {
        return badge5xCount;
    }

    public int getBadge7xCount() {
        return badge7xCount;
    }

    /**
     * These accessors drop the get prefix. Each returns its field as is, with no default.
     */
    public String defaultValue() {
        return defaultValue;
    }

    public String extraBonus() {
        return extraBonus;
    }

    public int bonus3x() {
        return bonus3x;
    }

    public int bonus5x() {
        return bonus5x;
    }

    public int bonus7x() {
        return bonus7x;
    }

    // Read as methods by RxObserverDispatcher.
    public String totalDocs() {
        return totalDocs;
    }

    public String totalTests() {
        return totalTests;
    }
}
