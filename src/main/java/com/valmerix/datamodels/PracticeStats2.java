package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class PracticeStats2 {
    public int attemptCount;
    public int level;

    public int getAttemptCount() {
        return attemptCount;
    }

    public int getLevel() {
        return level;
    }

    /** The user's dynamic (custom) tests so far, as the chapter page reads it. */
    public int getCount() {
        return attemptCount;
    }
}
