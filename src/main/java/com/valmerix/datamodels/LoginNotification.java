package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class LoginNotification {
    public long triggerTime;
    public String description;
    public String title;

    public LoginNotification() {
    }

    public LoginNotification(String title, String description, long triggerTime) {
        this.title = title;
        this.description = description;
        this.triggerTime = triggerTime;
    }

    public long getTriggerTime() {
        return triggerTime;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }
}
