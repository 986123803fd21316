/*
 * ViewPager2 page transformer that keeps every page in the same spot and flips it around its
 * vertical or horizontal axis. Only the page nearest the center is shown.
 */
package com.valmerix.util;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;


public final class RotatingPageTransformer implements ViewPager2.PageTransformer {
    @Override // androidx.viewpager2.widget.ViewPager2.PageTransformer
    public final void transformPage(View view, float position) {
        float abs = 1 - Math.abs(position);
        // A negative Z by distance from center keeps the centered page drawn above its neighbours.
        // The large camera distance softens the 3D perspective.
        androidx.core.view.ViewCompat.setTranslationZ(view, -Math.abs(position));
        view.setCameraDistance(30000.0f);
        // Only pages within half a page of center stay visible: position 0.3 is shown, while 0.6
        // is hidden.
        if (position < 0.5d && position > -0.5d) {
            view.setVisibility(0);
        } else {
            view.setVisibility(4);
        }
        ViewParent parent = view.getParent();
        ViewParent grandParent = parent.getParent();
        // Throws unless the page sits in ViewPager2's inner RecyclerView.
        if (!(parent instanceof RecyclerView) || !(grandParent instanceof ViewPager2)) {
            throw new IllegalStateException("Expected the page view to be managed by a ViewPager2 instance.");
        }
        ViewPager2 viewPager2 = (ViewPager2) grandParent;
        if (viewPager2.getOrientation() == 0) {
            // Offsetting by the scroll minus the page's left (or top) cancels the paging slide, so
            // the pages stack in place.
            view.setTranslationX(viewPager2.getScrollX() - view.getLeft());
        } else {
            view.setTranslationY(viewPager2.getScrollY() - view.getTop());
        }
        ViewParent parent2 = view.getParent();
        ViewParent grandParent2 = parent2.getParent();
        if (!(parent2 instanceof RecyclerView) || !(grandParent2 instanceof ViewPager2)) {
            throw new IllegalStateException("Expected the page view to be managed by a ViewPager2 instance.");
        }
        // Horizontal example: position 0.25 gives abs 0.75 and rotationY -315. At 0.5 it reaches
        // -270, edge-on, just as the page is hidden.
        if (((ViewPager2) grandParent2).getOrientation() == 0) {
            if (position > 0.0f) {
                view.setRotationY((abs + 1) * (-180));
                return;
            } else {
                view.setRotationY((abs + 1) * 180);
                return;
            }
        }
        if (position > 0.0f) {
            view.setRotationX((abs + 1) * (-180));
        } else {
            view.setRotationX((abs + 1) * 180);
        }
    }
}
