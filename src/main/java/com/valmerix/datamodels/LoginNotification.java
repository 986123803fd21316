package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class LoginNotification {
    public int triggerTime;
    public String description;
    public String title;

    public int getTriggerTime() {
        return triggerTime;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }
}
