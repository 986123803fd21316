/*
 * Sends each tab switch of the attach-test pager to the activity's analytics, keyed by the
 * selected page's index.
 */
package com.valmerix.leaderboardgroupchat;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

/** Logs which tab of the attach-test screen is opened. */
public final class AttachTestPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final AttachTestActivity activity;

    public AttachTestPageChangeListener(AttachTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab", position);
        // The event name tells this pager apart from the content and question pickers.
        activity.analytics.logEvent("Attach_test_tab_view", bundle);
    }
}
