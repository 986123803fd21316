package com.valmerix.callback;

/**
 * Asked for the next page when a list is scrolled to its end.
 */
public interface LoadMoreListener {
    void onLoadMore();
}
