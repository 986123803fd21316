package com.valmerix.retrofit2;

import com.valmerix.datamodels.Chapter;
import com.valmerix.datamodels.Test;
import com.valmerix.datamodels.TimelineItem;
import com.valmerix.datamodels.TimelineItem2;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model of the backend's common list reply; each call fills the fields it sends.
 */
public class CommonResponse {
    public ArrayList<Chapter> chapterList;
    public ArrayList<Test> test;
    public ArrayList<TimelineItem2> items;
    public ArrayList<TimelineItem> list;
    /** Each call sends its own element kind under "data"; it is kept as JSON and read typed. */
    @SerializedName("data")
    private ArrayList<JsonElement> data;
    public String currentBundleId;
    public boolean isLoadMore;
    public boolean hasMore;
    public boolean hasNextPage;
    public boolean IsPaymentDone;
    public int count;
    public int totalCount;
    public String message;

    /** The "data" rows of the viewed/rated content calls; null when the reply has none. */
    public ArrayList<TimelineItem2> getData() {
        if (data == null) {
            return null;
        }
        ArrayList<TimelineItem2> rows = new ArrayList<>();
        for (JsonElement element : data) {
            if (element != null && element.isJsonObject()) {
                rows.add(new Gson().fromJson(element, TimelineItem2.class));
            }
        }
        return rows;
    }

    /** The "data" rows read as the given type (study history items, filter names, ...). */
    public <T> ArrayList<T> dataAs(Class<T> type) {
        if (data == null) {
            return null;
        }
        ArrayList<T> rows = new ArrayList<>();
        for (JsonElement element : data) {
            rows.add(element == null || element.isJsonNull() ? null : new Gson().fromJson(element, type));
        }
        return rows;
    }

    public int getCount() {
        return count;
    }

    public ArrayList<TimelineItem2> items() {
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
}
