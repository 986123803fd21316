/*
 * Runs on the worker thread started by loadTimeline but does no work there. It posts to the
 * fragment's handler, which notifies mAdapter of a data change if an adapter exists, so the view
 * update runs on the handler's thread.
 */
package com.valmerix.fragment;

public final class TimelineRefreshRunnable implements Runnable {
    public TimelineRefreshRunnable(TimelineFragment timeline) {
        this.timeline = timeline;
    }

    public final TimelineFragment timeline;

    @Override
    public final void run() {
        timeline.handler.post( () -> {
            androidx.recyclerview.widget.RecyclerView.Adapter adapter = timeline.mAdapter;
            // mAdapter is read when the posted task runs, so the null check covers a fragment
            // whose adapter has not been set.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        });
    }
}
