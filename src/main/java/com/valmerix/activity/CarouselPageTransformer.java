package com.valmerix.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Carousel look for the test cards: the page in front is full size, its neighbours shrink and
 * fade a little the further they are from the centre.
 */
public final class CarouselPageTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        float distance = Math.min(Math.abs(position), 1f);
        float scale = 1f - 0.15f * distance;
        page.setScaleY(scale);
        page.setScaleX(scale);
        page.setAlpha(1f - 0.3f * distance);
    }
}
