package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class RecentPractice {
    /** A recently practised course, as the practice screens cache it ("recentpracticedata"). */
    public String id;
    public String name;
    public String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
