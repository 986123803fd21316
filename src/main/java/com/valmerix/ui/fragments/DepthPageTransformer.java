/*
 * ViewPager calls transformPage on each page with its offset from the current page. Alpha,
 * translation and scale are set from that offset alone, with no state kept between calls.
 */
package com.valmerix.ui.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transition of the discussion tabs: the leaving page fades and shrinks behind the entering
 * one.
 */
public final class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        if (position < -1f || position > 1f) {
            page.setAlpha(0f);
        } else if (position <= 0f) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            page.setAlpha(1f - position);
            // Offsetting by -position times the width keeps a page to the right in place while it
            // fades, instead of sliding in.
            page.setTranslationX(pageWidth * -position);
            // At position 0.5 the scale is 0.75 + 0.25 × 0.5 = 0.875, and alpha is 0.5.
            float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
