/*
 * Logs one analytics event for each selected page, through the fragment's firebaseAnalytics field.
 */
package com.valmerix.ui.fragments;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

/**
 * Logs which discussion tab (0 course, 1 test, 2 answer, 3 recent questions) is opened.
 */
public final class PagerChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final DiscussQuestionHomeFragment fragment;

    public PagerChangeListener(DiscussQuestionHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        Bundle bundle = new Bundle();
        // The raw pager position is sent, so 2 means the answer tab and the logged values follow
        // the pager's page order.
        bundle.putInt("tab", position);
        fragment.firebaseAnalytics.logEvent("Discuss_questions_tab_view", bundle);
    }
}
