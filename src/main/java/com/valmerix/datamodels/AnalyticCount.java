/*
 * Holds counts as boxed Integers, so a key absent from the reply leaves the field null rather than
 * zero, and unboxing a getter's result into int then throws NullPointerException.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class AnalyticCount {
    public Integer videoWatched;
    public Integer docRead;
    public Integer testAttempted;
    public String learningTime;
    /**
     * Separate from docRead, just as videosViewed and testsAttempted are separate from their
     * look-alikes; each field is filled only from its own key, with no fallback between them.
     */
    public Integer docsViewed;
    public Integer testsAttempted;
    public Integer videosViewed;

    public Integer getVideoWatched() {
        return videoWatched;
    }

    public Integer getDocRead() {
        return docRead;
    }

    public Integer getTestAttempted() {
        return testAttempted;
    }

    public String getLearningTime() {
        return learningTime;
    }

    public Integer getDocsViewed() {
        return docsViewed;
    }

    public Integer getTestsAttempted() {
        return testsAttempted;
    }

    public Integer getVideosViewed() {
        return videosViewed;
    }
}
