package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class WeakTopicAndTest {
    public ArrayList<Test> tests;
    public int type;
    public ArrayList<Topic> topics;

    public ArrayList<Test> getTests() {
        return tests;
    }

    public static class Topic {
        public int type;

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class WeakItem {
        public int type;

        public void setType(int type) {
            this.type = type;
        }
    }

    public void setType(int type) {
        this.type = type;
    }
}
