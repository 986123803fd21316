package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class DiscussionResponse {
    public ArrayList<TimelineItem> discussions;
    public ArrayList<FilterItem> tests;
    public boolean nextPage;
    public boolean attempted;

    public ArrayList<TimelineItem> getDiscussions() {
        return discussions;
    }

    public ArrayList<FilterItem> getTests() {
        return tests;
    }

    public boolean hasNextPage() {
        return nextPage;
    }

    public boolean isAttempted() {
        return attempted;
    }
}
