/*
 * Reacts to scrolling on the sub-course screen. The first time the user scrolls away from the top
 * without a subscription or paid bundle, it reveals the host activity's floating view. It also
 * logs an analytics event whenever the card is visible.
 */
package com.valmerix.fragment;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.valmerix.activity.SubCourseActivity__;

/**
 * On scroll, shows the host activity's floating view once and logs when the
 * card becomes visible inside the scroll view.
 */
public final class SubCourseScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final SubCourseFragment fragment;

    public SubCourseScrollListener(SubCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChanged() {
        SubCourseFragment f = this.fragment;
        // A scroll offset of 0 means the view is at the top, so nothing is revealed before the
        // user scrolls.
        if (((NestedScrollView) f.binding.scrollView).getScrollY() != 0) {
            try {
                if ((SubCourseActivity__) f.activity != null && !f.isSubscribed && !f.isPaidBundle) {
                    // Setting isPaidBundle makes the guard fail on later calls, so the event is
                    // logged and the view shown only once.
                    f.isPaidBundle = true;
                    f.firebaseAnalytics.logEvent("SubCourseScr_floating_infinity_view", null);
                    ((SubCourseActivity__) f.activity).floatingInfinityView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // Failures here are printed and swallowed, so the visibility check below still
                // runs.
                e.printStackTrace();
            }
        }
        Rect rect = new Rect();
        ((NestedScrollView) f.binding.scrollView).getHitRect(rect);
        // getLocalVisibleRect returns true while any part of the card is on screen, and the event
        // is logged on every scroll change while that holds.
        if (((CardView) f.binding.cardView).getLocalVisibleRect(rect)) {
            f.firebaseAnalytics.logEvent("SubCourse_allTab_PrctRev_view", null);
        }
    }
}
