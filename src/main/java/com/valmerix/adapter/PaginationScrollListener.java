/*
 * Requests the next page of OtherProfileTimelineAdapter's list as the user scrolls near its end.
 * On every scroll it copies the layout manager's item count into the adapter's scrollState. When
 * the adapter is not loading and the last visible position is within loadThreshold of that count,
 * it calls the adapter's refresh listener and sets loading to true; loading is not reset here.
 */
package com.valmerix.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.callback.RefreshListener;

public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final OtherProfileTimelineAdapter owner;
    public final LinearLayoutManager layoutManager;

    public PaginationScrollListener(OtherProfileTimelineAdapter other, LinearLayoutManager layoutManager) {
        this.owner = other;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        this.owner.scrollState = linearLayoutManager.getItemCount();
        int i3 = linearLayoutManager.findLastVisibleItemPosition();
        OtherProfileTimelineAdapter other = this.owner;
        // E.g. 20 items and a threshold of 5: the refresh fires once the last visible position
        // reaches 15, since 20 <= 15 + 5.
        if (!other.loading && other.scrollState <= i3 + other.loadThreshold) {
            RefreshListener refreshListener = this.owner.listener;
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
            // Set even when no listener is registered, so no further request is made until loading
            // is cleared outside this class.
            this.owner.loading = true;
        }
    }
}
