package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ApiResult {
    public ArrayList<Object> data;
    public boolean success;

    public ArrayList<Object> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
