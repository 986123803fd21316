// Stand-in for Google Analytics v4's install-referrer receiver (see GoogleAnalytics): keeps the
// last campaign referrer it is handed and sends nothing.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {
    static String lastReferrer;

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if (referrer != null) {
            lastReferrer = referrer;
        }
    }
}
