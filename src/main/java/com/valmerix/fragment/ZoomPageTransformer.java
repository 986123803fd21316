/*
 * Shrinks ViewPager pages as they move off centre: a page at position p within [-1, 1] is scaled
 * to max(0.85, 1 - |p|), so 0 stays full size, 0.1 gives 0.9 and 0.5 gives 0.85, while pages
 * further out are reset to 1.
 */
package com.valmerix.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class ZoomPageTransformer implements ViewPager.PageTransformer
{
    @Override
    public final void transformPage(View paramView, float paramFloat) {
        if (paramFloat < -1.0F) {
            paramView.setScaleX(1.0F);
            paramView.setScaleY(1.0F);
        } else if (!(paramFloat > 1.0F)) {
            float f = Math.max(0.85F, 1.0F - Math.abs(paramFloat));
            paramView.setScaleX(f);
            paramView.setScaleY(f);
        } else {
            paramView.setScaleX(1.0F);
            paramView.setScaleY(1.0F);
        }
    }
}
