/*
 * Reports each tab switch of the attach-content pager to the activity's analytics, under its own
 * event name.
 */
package com.valmerix.leaderboardgroupchat;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

/** Logs which tab of the attach-content screen is opened. */
public final class AttachContentPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final AttachContentActivity activity;

    public AttachContentPageChangeListener(AttachContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        Bundle bundle = new Bundle();
        // ViewPager positions start at zero, so the first tab is logged as tab 0.
        bundle.putInt("tab", position);
        activity.analytics.logEvent("Attach_content_tab_view", bundle);
    }
}
