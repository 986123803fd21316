package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class Educator {
    /** A top educator on the store screen (adapter.TopEducatorAdapter): who, picture, and a line about them. */
    public String userId;
    public String name;
    public String imageUrl;
    public String description;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }
}
