package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them. The weak tests and
 * the weak topics come as items of one kind, which the screens tag "TEST" or "TOPIC".
 */
public class WeakTopicAndTest {
    public ArrayList<Topic> tests;
    public int type;
    public ArrayList<Topic> topics;

    public ArrayList<Topic> getTests() {
        return tests;
    }

    public static class Topic extends WeakItem {
        /** How many times the item was answered incorrectly. */
        public int inCorrect;

        // The rest of a weak topic as the analysis reply sends it, and the row model
        // the weak-topic list (adapterk.WeakTopicAdapter) draws.
        public String title;
        public String name;
        public int unAttempted;
        public String courseId;
        public String baseCourseId;
        public String subCourseId;
        public String contentName;

        public TopicAnalysisData.WeakTopicItem toWeakTopicItem() {
            TopicAnalysisData.WeakTopicItem item = new TopicAnalysisData.WeakTopicItem();
            item.id = id;
            item.title = title != null ? title : name;
            item.name = name;
            item.inCorrect = inCorrect;
            item.unAttempted = unAttempted;
            item.type = type;
            item.courseId = courseId;
            item.baseCourseId = baseCourseId;
            item.subCourseId = subCourseId;
            item.contentName = contentName;
            return item;
        }
    }

    public static class WeakItem {
        public String id;
        public String type;

        public String getId() {
            return id;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public void setType(int type) {
        this.type = type;
    }
}
