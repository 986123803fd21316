package com.valmerix.contentLearn.model;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class Content {
    public boolean hasAccess;

    public boolean isHasAccess() {
        return hasAccess;
    }
}
