package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class CategoryModel {
    public String categoryName;
    public String categoryId;

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    // A category is also a study group (StudyGroupListAdapter, GroupChatActivity extras).
    public String groupId;
    public String groupName;
    public int groupBundleId;
    public String activeStudents;
    public String authorId;
    public String authorName;
    public String authorProfile;
    public String othersJoined;

    public String getGroupId() {
        return groupId;
    }

    /** The group's display name; falls back to the category name. */
    public String getGroupName() {
        return groupName != null ? groupName : categoryName;
    }

    public int getGroupBundleId() {
        return groupBundleId;
    }

    public String getActiveStudents() {
        return activeStudents;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorProfile() {
        return authorProfile;
    }

    public String getOthersJoined() {
        return othersJoined;
    }
}
