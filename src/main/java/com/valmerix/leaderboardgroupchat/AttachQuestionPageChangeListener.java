/*
 * Sends the index of each newly selected page in the attach-question pager to the activity's
 * analytics.
 */
package com.valmerix.leaderboardgroupchat;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

/** Logs which tab of the attach-question screen is opened. */
public final class AttachQuestionPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final AttachQuestionActivity activity;

    public AttachQuestionPageChangeListener(AttachQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        Bundle bundle = new Bundle();
        // A new Bundle is built on every switch, carrying only the zero-based tab index.
        bundle.putInt("tab", position);
        activity.analytics.logEvent("Attach_question_tab_view", bundle);
    }
}
