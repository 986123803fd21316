/*
 * Carries the state of a quiz the user is about to start or resume: its identifiers, timing,
 * purchase and attempt flags, and its question list. Gson fills the fields and callers only read
 * them back through getters. canAttempt is the one member that names a decision, and it simply
 * reports the server's startQuiz flag. The client makes no check of its own on dates, payment or
 * expiry.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class StartQuiz {
    public String courseId;
    /**
     * quizId and bundleId are ints, while courseId, subCourseId and both guids are Strings. Ids
     * from this model cannot be matched against other id fields without a conversion.
     */
    public int quizId;
    public int bundleId;
    public boolean infinity;
    public String endDate;
    public String quizGuid;
    public String startDate;
    public boolean purchased;
    public String quizName;
    /**
     * quizTime and duration are kept as two separate integers, and neither is derived from the
     * other.
     */
    public int quizTime;
    public String subCourseId;
    public boolean paid;
    public int duration;
    public String totalMarks;
    public boolean attempted;
    public int questionCount;
    public String title;
    /**
     * The element type is Object, so Gson fills this list with generic maps and lists rather than
     * typed question objects.
     */
    public ArrayList<Object> totalQuestions;
    public boolean paidTest;
    public boolean resumable;
    public boolean startQuiz;
    public boolean unlocked;
    public String guid;
    public boolean alwaysAvailable;
    public boolean expired;
    public boolean started;

    public String getCourseId() {
        return courseId;
    }

    public int getQuizId() {
        return quizId;
    }

    public int getBundleId() {
        return bundleId;
    }

    public boolean isInfinity() {
        return infinity;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getQuizGuid() {
        return quizGuid;
    }

    public String getStartDate() {
        return startDate;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public String getQuizName() {
        return quizName;
    }

    public int getQuizTime() {
        return quizTime;
    }

    public String getSubCourseId() {
        return subCourseId;
    }

    public boolean isPaid() {
        return paid;
    }

    public int getDuration() {
        return duration;
    }

    public String getTotalMarks() {
        return totalMarks;
    }

    public boolean isAttempted() {
        return attempted;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<Object> getTotalQuestions() {
        return totalQuestions;
    }

    public boolean isPaidTest() {
        return paidTest;
    }

    public boolean isResumable() {
        return resumable;
    }

    public boolean isStartQuiz() {
        return startQuiz;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public String getGuid() {
        return guid;
    }

    public boolean isAlwaysAvailable() {
        return alwaysAvailable;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Whether the server lets the quiz start straight away.
     */
    public boolean canAttempt() {
        return startQuiz;
    }
}
