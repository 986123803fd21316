package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class OfferWindow {
    public boolean in21Days;
    public boolean in60Days;
    public String timeDiff;

    public boolean isIn21Days() {
        return in21Days;
    }

    public boolean isIn60Days() {
        return in60Days;
    }

    public String getTimeDiff() {
        return timeDiff;
    }
}
