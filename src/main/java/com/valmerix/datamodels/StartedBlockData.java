package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class StartedBlockData {
    public String flag;
    public int position;

    public static class ActivationItem {
    }

    public String getFlag() {
        return flag;
    }

    public int getPosition() {
        return position;
    }
}
