package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class RankListResponse {
    public ArrayList<RankEntry> graphList;
    public ArrayList<RankEntry> rankList;

    public ArrayList<RankEntry> getGraphList() {
        return graphList;
    }

    public ArrayList<RankEntry> getRankList() {
        return rankList;
    }
}
