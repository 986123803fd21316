/*
 * Reacts to scrolling in TestFragment: the first time the scroll view leaves the top for a user
 * without infinity access it logs an event and shows the host's floating infinity view. On every
 * scroll it also logs a view event while the practice review layout is at least partly visible.
 */
package com.valmerix.fragment;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.valmerix.activity.SubCourseActivity__;

public final class TestScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final TestFragment fragment;


    public TestScrollListener(TestFragment testFragment) {
        this.fragment = testFragment;
    }


    @Override
    public final void onScrollChanged() {

        TestFragment testFragment = this.fragment;

        if (testFragment.binding.scrollView.getScrollY() != 0 && (SubCourseActivity__) testFragment.activity != null && (!testFragment.hasInfinityAccess && !testFragment.receiverRegistered)) {

            // Setting receiverRegistered first stops later scroll events from showing the view
            // again.
            testFragment.receiverRegistered = true;

            testFragment.analytics.logEvent("SubCourseScr_floating_infinity_view", null);

            ((SubCourseActivity__) testFragment.activity).floatingInfinityView.setVisibility(View.VISIBLE);
        }
        Rect rect = new Rect();

        testFragment.binding.scrollView.getHitRect(rect);

        // This check runs on every scroll event, so the view event can be logged many times per
        // visit.
        if (testFragment.binding.practiceReviewLayout.getLocalVisibleRect(rect)) {
            testFragment.analytics.logEvent("SubCourse_testTab_PrctRev_view", null);
        }
    }
}
