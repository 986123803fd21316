package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class CourseItem {
    public String id;
    public ArrayList<CategoryNode> categories;
    public String imageUrl;
    public String title;
    public boolean enabled;
    public String courseId;
    public String name;
    public String originalPrice;

    public String getId() {
        return id;
    }

    public ArrayList<CategoryNode> getCategories() {
        return categories;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    // The course-card names CallbackHandler reads.

    /** The course's id: courseId when the reply carries it, else the item id. */
    public String getCourseId() {
        return courseId != null ? courseId : id;
    }

    /** The course's name: name when the reply carries it, else the title. */
    public String getCourseName() {
        return name != null ? name : title;
    }

    public String getCourseImage() {
        return imageUrl;
    }

    // The join screen's selection mark (androidx.compose.runtime.collection.e kind 2).
    /** Whether the course is picked on the join-courses list (kept on the device only). */
    public transient boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
