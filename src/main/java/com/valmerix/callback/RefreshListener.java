package com.valmerix.callback;

/**
 * Called when the listener's data should be loaded again.
 */
public interface RefreshListener {
    void onRefresh();
}
