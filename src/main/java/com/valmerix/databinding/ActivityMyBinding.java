package com.valmerix.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.util.CustomTabLayout;

/**
 * The activity screen's views (activity_my) as MyActivity binds them by hand: the tab row
 * (firstView) above the divider (secondView) and the pager of activity pages (thirdView).
 */
public final class ActivityMyBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final CustomTabLayout firstView;

  public final View secondView;

  public final ViewPager thirdView;

  public ActivityMyBinding(RelativeLayout rootView, View secondView, CustomTabLayout tabLayout,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.firstView = tabLayout;
    this.secondView = secondView;
    this.thirdView = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
