/*
 * Hides the recommended course fragment's banner layout when run, reaching the fragment through
 * the banner scroll listener it holds.
 */
package com.valmerix.fragment;

import android.view.View;

public final class HideCourseViewsRunnable implements Runnable {

    public final RecommendedCourseFragment$BannerScrollListener listener;

    public HideCourseViewsRunnable(RecommendedCourseFragment$BannerScrollListener scrollListener) {
        this.listener = scrollListener;
    }

    @Override
    public final void run() {
        this.listener.fragment.binding.bannerLayout.setVisibility(View.GONE);
    }
}
