// Stand-in for Google Analytics v4's Tracker (see GoogleAnalytics): keeps its settings, sends nothing.
package com.google.android.gms.analytics;

public final class Tracker {
    private final String trackingId;
    private boolean exceptionReporting;
    private boolean autoActivityTracking;
    private boolean advertisingIdCollection;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /**
     * Only stores the flag; the library's Tracker installs a crash-reporting exception handler
     * here.
     */
    public void enableExceptionReporting(boolean enabled) {
        exceptionReporting = enabled;
    }

    public void enableAutoActivityTracking(boolean enabled) {
        autoActivityTracking = enabled;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }
}
