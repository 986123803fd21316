package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class BundleResponse2 {
    public ArrayList<BundleItem> data;

    public ArrayList<BundleItem> getData() {
        return data;
    }
}
