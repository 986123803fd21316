package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class WebUrlResponse {
    public String url;
    public String categoryId;
    public String categoryImage;
    public String categoryName;
    public int courseCount;

    public String getUrl() {
        return url;
    }

}
