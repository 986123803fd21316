package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class RankListResponse {
    public ArrayList<Object> graphList;
    public ArrayList<Object> rankList;

    public ArrayList<Object> getGraphList() {
        return graphList;
    }

    public ArrayList<Object> getRankList() {
        return rankList;
    }
}
