package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class AnalyticCount {
    public String videoWatched;
    public String docRead;
    public String testAttempted;
    public int learningTime;
    public String docsViewed;
    public String testsAttempted;
    public String videosViewed;

    public String getVideoWatched() {
        return videoWatched;
    }

    public String getDocRead() {
        return docRead;
    }

    public String getTestAttempted() {
        return testAttempted;
    }

    public int getLearningTime() {
        return learningTime;
    }

    public String getDocsViewed() {
        return docsViewed;
    }

    public String getTestsAttempted() {
        return testsAttempted;
    }

    public String getVideosViewed() {
        return videosViewed;
    }
}
