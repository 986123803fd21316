package com.valmerix.datamodels.plans;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class PlanItem {
    public ArrayList<String> descriptions;
    public ArrayList<String> specialities;
    public String authorName;
    public String imageUrl;
    public int learnerCount;
    public String title;
    public String image;

    public ArrayList<String> getDescriptions() {
        return descriptions;
    }

    public ArrayList<String> getSpecialities() {
        return specialities;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getLearnerCount() {
        return learnerCount;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    // The course a plan's included-course row opens (Course.MultiActionClickListener).
    public String courseId;

    public String getCourseId() {
        return courseId;
    }
}
