package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class AnalysisResponse {
    public ArrayList<Object> statsList;

    public ArrayList<Object> getStatsList() {
        return statsList;
    }
}
