package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class TopicAnalysisData {
    public ArrayList<WeakTopicAndTest.Topic> topics;
    public ArrayList<WeakTopicItem> weakTests;
    public ArrayList<WeakTopicItem> weakTopics;
    public String baseCourseId;
    public String courseId;
    public String name;
    public boolean isLoadMore;

    public ArrayList<WeakTopicAndTest.Topic> getTopics() {
        return topics;
    }

    public ArrayList<WeakTopicItem> getWeakTests() {
        return weakTests;
    }

    public ArrayList<WeakTopicItem> getWeakTopics() {
        return weakTopics;
    }

    public static class WeakTopic {
    }

    public static class WeakTopicItem {
        public String id;
        public String baseCourseId;
        public String courseId;
        public int inCorrect;
        public String name;
        public String title;
        public String type;
        public String unAttempted;

        public void setType(String type) {
            this.type = type;
        }
    }

}
