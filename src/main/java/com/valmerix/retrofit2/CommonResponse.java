package com.valmerix.retrofit2;

import com.valmerix.datamodels.Chapter;
import com.valmerix.datamodels.Test;
import com.valmerix.datamodels.TimelineItem;
import com.valmerix.datamodels.ViewedContent;

import java.util.ArrayList;

/**
 * Gson model of the backend's common list reply; each call fills the fields it sends.
 */
public class CommonResponse {
    public ArrayList<Chapter> chapterList;
    public ArrayList<Test> test;
    public ArrayList<ViewedContent> items;
    public ArrayList<TimelineItem> list;
    public ArrayList<Object> data;
    public String currentBundleId;
    public boolean isLoadMore;
    public boolean hasMore;
    public boolean hasNextPage;
    public boolean IsPaymentDone;
    public int count;
    public int totalCount;
    public String message;

    public ArrayList<Object> getData() {
        return data;
    }

    public int getCount() {
        return count;
    }

    public ArrayList<ViewedContent> items() {
        return items;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public boolean hasNextPage() {
        return hasNextPage;
    }

    public String message() {
        return message;
    }

    /**
     * Replaces lists the reply left out with empty ones, so callers can read them without checks.
     */
    public CommonResponse validate() {
        if (items == null) {
            items = new ArrayList<>();
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        if (test == null) {
            test = new ArrayList<>();
        }
        if (chapterList == null) {
            chapterList = new ArrayList<>();
        }
        return this;
    }

    /** The generic data list read as items of one model type (Gson reads it as maps). */
    public <T> ArrayList<T> dataAs(Class<T> type) {
        ArrayList<T> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        com.google.gson.Gson gson = new com.google.gson.Gson();
        for (Object item : data) {
            result.add(gson.fromJson(gson.toJsonTree(item), type));
        }
        return result;
    }
}
