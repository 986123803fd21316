package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class VisibilityStatus {
    public boolean visible;

    public boolean isVisible() {
        return visible;
    }
}
