package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class CourseItemModel {
    public String name;
    public int classId;
    public String groupName;
    public int id;
    public String inviteLink;
    public String content;

    public String getName() {
        return name;
    }

    public int getClassId() {
        return classId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getId() {
        return id;
    }

    public String getInviteLink() {
        return inviteLink;
    }

    public String getContent() {
        return content;
    }
}
