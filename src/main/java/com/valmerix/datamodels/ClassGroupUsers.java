package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ClassGroupUsers {
    public ArrayList<GroupUser> classUsers;
    public ArrayList<GroupUser> blockedUsers;
    public ArrayList<GroupUser> users;
    public ArrayList<Object> contacts;

    public ArrayList<GroupUser> getClassUsers() {
        return classUsers;
    }

    public ArrayList<GroupUser> getBlockedUsers() {
        return blockedUsers;
    }

    public ArrayList<GroupUser> getUsers() {
        return users;
    }

    public static class GroupUser {
        public String image;
        public String name;
        public String userId;
        public String imageUrl;
        public boolean isAdmin;
        public boolean admin;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isAdmin() {
            return admin;
        }

        // The group member list reads the name and picture under these names too.
        public String getUserName() {
            return name;
        }

        public String getUserImage() {
            return image != null ? image : imageUrl;
        }
    }

    public ArrayList<Object> getContacts() {
        return contacts;
    }
}
