/*
 * Holds the figures behind a user's level: counts and points as ints, ratios and bonuses as
 * strings. Several values have two accessors, a getX form and a bare-name form, that return the
 * same field, so either spelling reads identical data.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class LevelDetails {
    /**
     * content and contentCount, like level and learningLevel, are separate fields, so getContent
     * and contentCount(), or getLevel and learningLevel(), can disagree.
     */
    public int content;
    public int correctAnswers;
    public int learningMinutes;
    /**
     * This field is also what testCount() returns, so getTest and testCount always read the same
     * number.
     */
    public int test;
    public String upvoteRatio;
    public int joiningBonus;
    public int upvotes;
    public int correctAnswerPoints;
    /**
     * correctAnswerBonus and upvoteBonus are strings while the matching points and reward fields
     * are ints, so combining them needs parsing.
     */
    public String correctAnswerBonus;
    public int level;
    public String upvoteBonus;
    public int upvotePoints;
    /**
     * upvoteReward, correctAnswerReward, contentCount and learningLevel are read only through
     * bare-name accessors, with no getX form.
     */
    public int upvoteReward;
    public int correctAnswerReward;
    public int contentCount;
    public int learningLevel;

    public int getContent() {
        return content;
    }

    public int getCorrectAnswers() {
        return correctAnswers;
    }

    public int getLearningMinutes() {
        return learningMinutes;
    }

    public int learningMinutes() {
        return learningMinutes;
    }

    public int correctAnswers() {
        return correctAnswers;
    }

    public int getTest() {
        return test;
    }

    public String getUpvoteRatio() {
        return upvoteRatio;
    }

    public int getJoiningBonus() {
        return joiningBonus;
    }

    public int joiningBonus() {
        return joiningBonus;
    }

    public int getUpvotes() {
        return upvotes;
    }

    public int upvotes() {
        return upvotes;
    }

    public int getCorrectAnswerPoints() {
        return correctAnswerPoints;
    }

    public String getCorrectAnswerBonus() {
        return correctAnswerBonus;
    }

    public int getLevel() {
        return level;
    }

    public String getUpvoteBonus() {
        return upvoteBonus;
    }

    public int getUpvotePoints() {
        return upvotePoints;
    }

    public int upvoteReward() {
        return upvoteReward;
    }

    public int correctAnswerReward() {
        return correctAnswerReward;
    }

    public int contentCount() {
        return contentCount;
    }

    public int learningLevel() {
        return learningLevel;
    }

    // The level sheet stores the test count under this name.
    /** The tests taken for the level, as the level screen stores it. */
    public int testCount() {
        return test;
    }
}
