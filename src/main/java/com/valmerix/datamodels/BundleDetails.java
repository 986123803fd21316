/*
 * Carries a bundle's detail reply: its courses, its teachers (Faculty) and its plan items, plus
 * picture, preview and badge links, a student count and a title. Gson fills the public fields and
 * the getters return them unchanged, so any list is null when the reply leaves it out.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class BundleDetails {
    public ArrayList<Course> courses;
    public ArrayList<Faculty> faculties;
    public ArrayList<PlanData.PlanItem> items;
    public String badgeUrl;
    public String previewUrl;
    /**
     * Stays 0 when the reply omits it, as for any unset int field.
     */
    public int studentCount;
    /**
     * imageUrl and image are separate reply fields, and neither getter falls back to the other.
     */
    public String imageUrl;
    public String image;
    public String title;

    public ArrayList<Course> getCourses() {
        return courses;
    }

    public ArrayList<Faculty> getFaculties() {
        return faculties;
    }

    public ArrayList<PlanData.PlanItem> getItems() {
        return items;
    }

    public String getBadgeUrl() {
        return badgeUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImage() {
        return image;
    }

    public static class Faculty {
        /** A teacher of the bundle (adapter.FacultyAdapter): name, picture and a line about them. */
        public String name;
        public String image;
        public String description;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getDescription() {
            return description;
        }
    }

    public static class PlanItem {
    }

    public String getTitle() {
        return title;
    }
}
