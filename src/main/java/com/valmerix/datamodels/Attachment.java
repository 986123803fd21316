package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class Attachment {
    public int position;
    public String id;
    public int readPercentage;

    public int getPosition() {
        return position;
    }

    public String getId() {
        return id;
    }

    public void setReadPercentage(int readPercentage) {
        this.readPercentage = readPercentage;
    }
}
