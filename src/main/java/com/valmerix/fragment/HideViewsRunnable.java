/*
 * Hides both the banner layout and the banner card of the recommended course fragment, reached
 * through the scroll listener it holds; unlike HideCourseViewsRunnable it also hides the card.
 */
package com.valmerix.fragment;

import android.view.View;

import androidx.cardview.widget.CardView;

public final class HideViewsRunnable implements Runnable {

    public final RecommendedCourseFragment$BannerScrollListener listener;

    public HideViewsRunnable(RecommendedCourseFragment$BannerScrollListener scrollListener) {
        this.listener = scrollListener;
    }

    @Override
    public final void run() {
        this.listener.fragment.binding.bannerLayout.setVisibility(View.GONE);
        ((CardView) this.listener.fragment.binding.bannerCard).setVisibility(View.GONE);
    }
}
