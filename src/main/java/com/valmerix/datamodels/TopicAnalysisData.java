/*
 * Extends WeakTopicAndTest with lists of weak tests and weak topics plus course and name fields,
 * and returns the inherited topics list through getTopics. Each row in both lists is a
 * WeakTopicItem. Its count getters box the int counts into Integer, and getTopicName falls back to
 * name when topicName is absent.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them. It is the weak topics
 * and tests reply (WeakTopicAndTest) with the analysis screens' extra fields.
 */
public class TopicAnalysisData extends WeakTopicAndTest {
    public ArrayList<WeakTopicItem> weakTests;
    public ArrayList<WeakTopicItem> weakTopics;
    public String baseCourseId;
    public String courseId;
    public String name;
    public boolean isLoadMore;

    /**
     * topics is inherited from WeakTopicAndTest; this returns that list itself, not a copy.
     */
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
        public String baseCourseId;
        public String courseId;
        /**
         * An int, so a reply without it reads as 0, and getIncorrectCount never returns null
         * despite its Integer type; unAttempted works the same way.
         */
        public int inCorrect;
        public String name;
        public String title;
        public String type;
        public int unAttempted;

        public void setType(String type) {
            this.type = type;
        }

        // What the weak-topic rows read (adapter.WeakTopicAdapter, EnrolledCourseAdapter,
        // TestLaunchClickListener): the reply's inCorrect/unAttempted counts.
        public Integer topicId;
        public String topicName;
        public String id;
        public String subCourseId;
        public String contentName;
        public String date;
        public int practiceCount;
        public int learnCount;

        public Integer getIncorrectCount() {
            return inCorrect;
        }

        public Integer getUnattemptedCount() {
            return unAttempted;
        }

        public Integer getTopicId() {
            return topicId;
        }

        public String getTopicName() {
            // Prefers topicName and falls back to name; when both are absent it returns null.
            return topicName != null ? topicName : name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getSubCourseId() {
            return subCourseId;
        }

        public String getContentName() {
            return contentName;
        }

        public String getDate() {
            return date;
        }

        public String getType() {
            return type;
        }

        public int getPracticeCount() {
            return practiceCount;
        }

        public int getLearnCount() {
            return learnCount;
        }
    }

}
