package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class CategoryListResponse {
    public ArrayList<Object> groups;
    public String countryCode;

    public ArrayList<Object> getGroups() {
        return groups;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /** The groups read as CategoryGroup (Gson reads the untyped list as maps). */
    public ArrayList<CategoryGroup> getCategoryGroups() {
        ArrayList<CategoryGroup> result = new ArrayList<>();
        if (groups == null) {
            return result;
        }
        com.google.gson.Gson gson = new com.google.gson.Gson();
        for (Object group : groups) {
            result.add(group == null ? null : gson.fromJson(gson.toJsonTree(group), CategoryGroup.class));
        }
        return result;
    }
}
