package com.valmerix.fragment;

import androidx.core.widget.NestedScrollView;

/**
 * The recommended-courses list's scroll listener, named as its banner-hiding end actions
 * (HideViewsRunnable, HideCourseViewsRunnable) reach it: fragment is the screen whose banner they hide.
 */
public abstract class RecommendedCourseFragment$BannerScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final RecommendedCourseFragment fragment;

    protected RecommendedCourseFragment$BannerScrollListener(RecommendedCourseFragment fragment) {
        this.fragment = fragment;
    }
}
