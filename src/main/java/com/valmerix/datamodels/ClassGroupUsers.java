package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them. The group's members
 * are one list, classUsers, which the participants screen also reads as getUsers(); its blocked
 * learners are one list, blockedUsers, which it also reads as getContacts().
 */
public class ClassGroupUsers {
    public ArrayList<GroupUser> classUsers;
    public ArrayList<GroupUser> blockedUsers;

    public ArrayList<GroupUser> getClassUsers() {
        return classUsers;
    }

    public ArrayList<GroupUser> getBlockedUsers() {
        return blockedUsers;
    }

    public ArrayList<GroupUser> getUsers() {
        return classUsers;
    }

    public static class GroupUser {
        public String image;
        public String name;
        public long userId;
        public String imageUrl;
        public boolean isAdmin;
        public boolean admin;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public long getUserId() {
            return userId;
        }

        public boolean isAdmin() {
            return admin;
        }

        public GroupUser() {
        }

        /** A copy of a member (the blocked list keeps the member it blocked, and draws her picture as imageUrl). */
        public GroupUser(long userId, String name, String image, boolean admin) {
            this.userId = userId;
            this.name = name;
            this.image = image;
            this.imageUrl = image;
            this.admin = admin;
            this.isAdmin = admin;
        }

        // The group member list reads the name and picture under these names too.
        public String getUserName() {
            return name;
        }

        public String getUserImage() {
            return image != null ? image : imageUrl;
        }
    }

    public ArrayList<GroupUser> getContacts() {
        return blockedUsers;
    }
}
