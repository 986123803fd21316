/*
 * Watches the fragment's list as it scrolls. On each downward scroll, it copies the layout
 * manager's visible child count, first visible position and total item count into the fragment's
 * pageCount, pageIndex and loadedCount.
 */
package com.valmerix.fragment;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollPaginationListener extends RecyclerView.OnScrollListener {
    public final UnAttemptedTestFragment fragment;

    public ScrollPaginationListener(final UnAttemptedTestFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        if (!recyclerView.canScrollVertically(1) && i == 0) {
            int i2 = this.fragment.pageCount;
            int i3 = this.fragment.loadedCount;
            int i4 = this.fragment.pageIndex;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        // Only a positive dy, meaning scrolling toward later items, refreshes the values. Upward
        // or purely horizontal scrolls leave them unchanged.
        if (i2 > 0) {
            // getChildCount counts only the item views currently laid out, while getItemCount
            // counts every item in the adapter.
            this.fragment.pageCount = this.fragment.layoutManager.getChildCount();
            this.fragment.pageIndex = this.fragment.layoutManager.findFirstVisibleItemPosition();
            this.fragment.loadedCount = this.fragment.layoutManager.getItemCount();
        }
    }
}
