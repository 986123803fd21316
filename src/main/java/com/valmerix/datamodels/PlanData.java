package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class PlanData {

    public static class PlanItem {
        public String image;
        public String title;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        // The course a plan row opens (Course.ClickListener, VerticalCourseAdapter).
        public String courseId;

        public String getCourseId() {
            return courseId;
        }
    }
}
