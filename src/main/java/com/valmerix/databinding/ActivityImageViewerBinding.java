/*
 * Carries the image viewer's root, close button, dot row and view pager, all supplied by the
 * caller; no lookups or checks happen here.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

public final class ActivityImageViewerBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView ivClose;

  public final LinearLayout layoutDots;

  public final ViewPager viewPager;

  /**
   * Stores the references as given; how the views were found is up to the caller.
   */
  public ActivityImageViewerBinding(LinearLayout rootView, ImageView ivClose, LinearLayout layoutDots, ViewPager viewPager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutDots = layoutDots;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
