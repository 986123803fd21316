package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class BundleResponse {
    public ArrayList<BundleItem> bundles;

    /**
     * A bundle of the list; the same fields as a bundle anywhere else.
     */
    public static class BundleItem extends com.valmerix.datamodels.BundleItem {
    }

    public ArrayList<BundleItem> getBundles() {
        return bundles;
    }
}
