package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class HomeFeedData {
    public ArrayList<Feed> feedList;
    public String date;
    public String endDate;

    public ArrayList<Feed> getFeedList() {
        return feedList;
    }

    public String getDate() {
        return date;
    }

    public String getEndDate() {
        return endDate;
    }

    /** The page's items, as the question sheet's next page reads them (BeginSignIn.c): the reply's feedList. */
    public ArrayList<Feed> getItems() {
        return feedList;
    }

}
