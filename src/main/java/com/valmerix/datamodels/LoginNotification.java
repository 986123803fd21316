package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class LoginNotification {
    public String description;
    public String title;
    public long time;

    public LoginNotification() {
    }

    public LoginNotification(String title, String description, long triggerTime) {
        this.title = title;
        this.description = description;
        this.time = triggerTime;
    }

    public long getTriggerTime() {
        return time;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

}
