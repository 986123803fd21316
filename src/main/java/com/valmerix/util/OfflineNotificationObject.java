package com.valmerix.util;

import java.util.ArrayList;

/**
 * The backend's answer to the offline-notification request: the notifications to schedule, in order.
 */
public class OfflineNotificationObject {
    private ArrayList<OfflineNotification> notifications;

    public ArrayList<OfflineNotification> getNotifications() {
        return notifications;
    }

    public void setNotifications(ArrayList<OfflineNotification> notifications) {
        this.notifications = notifications;
    }
}
