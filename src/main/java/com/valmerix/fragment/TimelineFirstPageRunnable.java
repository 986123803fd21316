/*
 * Started on a new thread for the first timeline page, it only posts a TimelinePostRunnable to the
 * fragment's handler, which runs the adapter work there.
 */
package com.valmerix.fragment;

public final class TimelineFirstPageRunnable implements Runnable {
    public final UserProfileTimelineResolver resolver;

    public TimelineFirstPageRunnable(UserProfileTimelineResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public final void run() {
        this.resolver.fragment.handler.post(new TimelinePostRunnable(this));
    }
}
