/*
 * Holds the reply about a bundle's class and group: the class id, name and invite link, the
 * group's name, code and invite link, a title, and the reply's message and status. Gson sets the
 * public fields and the getters only return them.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class BundleInfo {
    public int classId;
    public String classInviteLink;
    public String className;
    public String groupName;
    public String inviteLink;
    public String title;
    public String groupCode;
    public String message;
    /**
     * An int that stays 0 when the reply leaves it out.
     */
    public int status;

    public int getClassId() {
        return classId;
    }

    public String getClassInviteLink() {
        return classInviteLink;
    }

    public String getClassName() {
        return className;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getInviteLink() {
        return inviteLink;
    }

    public String getTitle() {
        return title;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public static class Item {
    }
}
