/*
 * Summarises a user's study for one date or period: counts per kind of item, the content touched,
 * and a start and end time. Gson fills it, and the setters then let the counts and times be
 * overwritten. The getters return whatever was set last.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class StudyHistoryItem {
    public int docCount;
    public int videoCount;
    public String date;
    /**
     * content and dataList are two separate lists of the same type. Each is returned as received
     * and may be null.
     */
    public ArrayList<Content> content;
    public int testCount;
    public ArrayList<Content> dataList;
    public String endDate;
    public ArrayList<Object> items;
    public int quizCount;
    public boolean showViewMore;
    /**
     * startTime and endTime are ints, kept apart from the String date and endDate. Nothing checks
     * that the start comes before the end.
     */
    public int endTime;
    public int startTime;

    public int getDocCount() {
        return docCount;
    }

    public void setDocCount(int docCount) {
        this.docCount = docCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public String getDate() {
        return date;
    }

    public ArrayList<Content> getContent() {
        return content;
    }

    public int getTestCount() {
        return testCount;
    }

    public ArrayList<Content> getDataList() {
        return dataList;
    }

    public String getEndDate() {
        return endDate;
    }

    public ArrayList<Object> getItems() {
        return items;
    }

    public int getQuizCount() {
        return quizCount;
    }

    public void setQuizCount(int quizCount) {
        this.quizCount = quizCount;
    }

    public boolean isShowViewMore() {
        return showViewMore;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }
}
