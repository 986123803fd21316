package com.valmerix.fragment;

/**
 * Started on a new thread only to hop back onto the fragment handler.
 */
public final class TimelineRefreshRunnable implements Runnable {
    public final UserProfileTimelineResolver resolver;

    public TimelineRefreshRunnable(UserProfileTimelineResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public final void run() {
        this.resolver.fragment.handler.post(new TimelinePostRunnable(this));
    }
}
