package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ClassGroupUsers {
    public ArrayList<Object> classUsers;
    public ArrayList<Object> blockedUsers;
    public ArrayList<Object> users;
    public ArrayList<Object> contacts;

    public ArrayList<Object> getClassUsers() {
        return classUsers;
    }

    public ArrayList<Object> getBlockedUsers() {
        return blockedUsers;
    }

    public ArrayList<Object> getUsers() {
        return users;
    }

    public static class GroupUser {
    }

    public ArrayList<Object> getContacts() {
        return contacts;
    }
}
