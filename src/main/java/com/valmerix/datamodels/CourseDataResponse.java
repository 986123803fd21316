package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class CourseDataResponse {
    public ArrayList<CourseDataResponse.CourseItem> courses;

    public static class CourseItem {
        public String courseId;
        public String name;
        public String price;
        public String originalPrice;
        // The course-name rows (adapter.CourseNameAdapter): the course's title and picture.
        public String title;
        public String imageUrl;

        public String getTitle() {
            return title != null ? title : name;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }

    public ArrayList<CourseDataResponse.CourseItem> getCourses() {
        return courses;
    }
}
