/*
 * Runs through the timeline fragment's handler after the first page loads: it refreshes the
 * adapter, then sets a new PagingTask for the fragment, with argument 2, as the adapter's
 * listener.
 */
package com.valmerix.fragment;

public final class TimelinePostRunnable implements Runnable {
    public final TimelineFirstPageRunnable refreshRunnable;

    public TimelinePostRunnable(TimelineFirstPageRunnable timelineRefreshRunnable) {
        this.refreshRunnable = timelineRefreshRunnable;
    }

    @Override
    public final void run() {
        this.refreshRunnable.resolver.fragment.mAdapter.notifyDataSetChanged();
        TimelineFragment timelineFragment = this.refreshRunnable.resolver.fragment;
        timelineFragment.mAdapter.listener = new PagingTask(timelineFragment, 2);
    }
}
