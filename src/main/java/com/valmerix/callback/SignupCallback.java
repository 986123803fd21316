package com.valmerix.callback;

/**
 * The answer to the sign-up back-press popup.
 */
public interface SignupCallback {
    default void onContinue() {
    }

    default void onExit() {
    }

    default void onDismiss() {
    }
}
