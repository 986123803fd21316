package com.valmerix.callback;

/**
 * The answer to the "leave the app?" popup.
 */
public interface ExitPopupCallback {
    void onContinue();

    void onExit();

    default void onRequestSubmitted() {
    }
}
