/*
 * Shows the parent activity's floating button once, the first time the video fragment's scroll
 * view leaves the top while the content is not purchased, and logs an analytics event at that
 * moment.
 */
package com.valmerix.fragment;

import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

import com.valmerix.activity.SubCourseActivity__;

public final class FloatingButtonScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final VideoFragment fragment;

    public FloatingButtonScrollListener(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        VideoFragment videoFragment = this.fragment;
        if (((NestedScrollView) videoFragment.binding.scrollView).getScrollY() != 0 && ((SubCourseActivity__) videoFragment.getActivity()) != null && !videoFragment.isPurchased && !videoFragment.floatingViewLogged) {
            // Set before logging so later scroll events skip the block; nothing here clears it or
            // hides the button again.
            videoFragment.floatingViewLogged = true;
            videoFragment.analytics.logEvent("SubCourseScr_floating_infinity_view", null);
            ((SubCourseActivity__) videoFragment.getActivity()).floatingButton.setVisibility(0);
        }
    }
}
