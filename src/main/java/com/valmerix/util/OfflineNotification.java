package com.valmerix.util;

import com.valmerix.service.OfflineNotiButtons;

import java.util.ArrayList;

/**
 * One scheduled offline notification as the backend sends it: text, link, picture, kind, the time
 * it is due ("scheduledTime", in the publisher's date format) and its action buttons.
 */
public class OfflineNotification {
    private String title;
    private String description;
    private String link;
    private String imageUrl;
    private String type;
    private String name;
    private String notiTypeId;
    private String scheduledTime;
    private ArrayList<OfflineNotiButtons> buttons;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImage() {
        return imageUrl;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getNotiTypeId() {
        return notiTypeId;
    }

    public String getTypeId() {
        return notiTypeId;
    }

    public String getScheduledTime() {
        return scheduledTime;
    }

    public ArrayList<OfflineNotiButtons> getButtons() {
        return buttons;
    }

    public ArrayList<OfflineNotiButtons> getNotificationButtons() {
        return buttons;
    }
}
