package com.valmerix.callback;

/**
 * Called when the listener's data should be loaded again.
 */
public interface RefreshListener {
    void onRefresh();

    /** The next page is wanted (ChatAdapter's scroll to the end); it loads the same way. */
    default void onLoadMore() {
        onRefresh();
    }
}
