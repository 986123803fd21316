package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class TopicAnalysisData {
    public ArrayList<Object> topics;
    public ArrayList<Object> weakTests;
    public ArrayList<WeakTopicItem> weakTopics;
    public String baseCourseId;
    public String courseId;
    public String name;
    public boolean isLoadMore;

    public ArrayList<Object> getTopics() {
        return topics;
    }

    public ArrayList<Object> getWeakTests() {
        return weakTests;
    }

    public ArrayList<WeakTopicItem> getWeakTopics() {
        return weakTopics;
    }

    public static class WeakTopic {
    }

    public static class WeakTopicItem {
        public String baseCourseId;
        public String courseId;
        public String inCorrect;
        public String name;
        public String title;
        public int type;
        public String unAttempted;

        public void setType(int type) {
            this.type = type;
        }
    }

}
