package com.valmerix.model;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ChapterModel {
    /** One chapter of the practice reply (getPracticeChaptersWithCourseId): its id and name. */
    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
