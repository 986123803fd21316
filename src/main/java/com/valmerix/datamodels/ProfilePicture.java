package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ProfilePicture implements java.io.Serializable {
    public String url;
    public String imageName;
    public String imageUrl;

    public String getUrl() {
        return url;
    }

    public String getImageName() {
        return imageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
