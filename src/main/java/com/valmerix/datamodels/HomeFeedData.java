package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class HomeFeedData {
    public ArrayList<Feed> feedList;
    public String date;
    public String endDate;
    public ArrayList<Object> items;

    public ArrayList<Feed> getFeedList() {
        return feedList;
    }

    public String getDate() {
        return date;
    }

    public String getEndDate() {
        return endDate;
    }

}
