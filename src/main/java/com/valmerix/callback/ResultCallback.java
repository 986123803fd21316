package com.valmerix.callback;

/**
 * Signals that an operation has finished, without any result data.
 */
public interface ResultCallback {
    void onComplete();

    /** The test was submitted but its result is not declared yet. */
    default void onResultPending() {
    }
}
