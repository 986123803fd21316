/*
 * Drives loading more items as a timeline scrolls. On every scroll it stores the layout manager's
 * item count in the adapter's scrollState. When that count is no more than the last visible
 * position plus five, and the adapter is not already refreshing, it calls the adapter's
 * itemActionCallback.onRefresh. This listener only ever sets isRefreshing to true, so code outside
 * it must clear the flag before another load can start.
 */
package com.valmerix.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.callback.RefreshListener;

public final class TimelineScrollListener extends RecyclerView.OnScrollListener {
    public final TimelineAdapter adapter;
    public final LinearLayoutManager layoutManager;

    public TimelineScrollListener(TimelineAdapter adapter, LinearLayoutManager layoutManager2) {
        this.adapter = adapter;
        this.layoutManager = layoutManager2;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        LinearLayoutManager layoutManager2 = this.layoutManager;
        int itemCount = layoutManager2.getItemCount();
        TimelineAdapter adapter2 = this.adapter;
        // Despite its name, scrollState holds the item count here.
        adapter2.scrollState = itemCount;
        // With 20 items, a last visible position of 15 gives 20 and triggers a load, while 14
        // gives 19 and does not.
        int lastVisibleItem = layoutManager2.findLastVisibleItemPosition() + 5;
        TimelineAdapter adapter3 = adapter2;
        // Ask for more items once the end of the list is within five positions.
        if (!adapter3.isRefreshing && adapter3.scrollState <= lastVisibleItem) {
            RefreshListener callback = adapter2.itemActionCallback;
            // With no callback, the flag stays false, so the check repeats on every scroll.
            if (callback != null) {
                callback.onRefresh();
                adapter3.isRefreshing = true;
            }
        }
    }
}
