package com.valmerix.callback;

/**
 * The saved-list screen's hook for its adapter: hides the empty views once items show.
 */
public interface ItemCallback {
    default void hideEmptyViews() {
    }
}
