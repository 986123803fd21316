/*
 * Carries a user's streak, day-count and duration figures, every one kept as a string, so any
 * arithmetic on them needs parsing that copes with null.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class DailyStreakData {
    public String date;
    public String duration;
    /**
     * streakcount and streakCount, like totalLearningDays and totallearningdays or durationWeb and
     * webDuration, are distinct fields matched to differently spelled keys; each getter returns
     * only its own field, so the spelling the reply did not use stays null.
     */
    public String streakcount;
    public String streakCount;
    public String totalLearningDays;
    public String totallearningdays;
    public String durationWeb;
    public String totalDays;
    public String webDuration;
    public String readTime;

    public String getDate() {
        return date;
    }

    public String getDuration() {
        return duration;
    }

    public String getStreakcount() {
        return streakcount;
    }

    public String getStreakCount() {
        return streakCount;
    }

    public String getTotalLearningDays() {
        return totalLearningDays;
    }

    public String getTotallearningdays() {
        return totallearningdays;
    }

    public String getDurationWeb() {
        return durationWeb;
    }

    public String getTotalDays() {
        return totalDays;
    }

    public String getWebDuration() {
        return webDuration;
    }

    public String getReadTime() {
        return readTime;
    }
}
