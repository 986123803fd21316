/*
 * Holds typed references to the profile screen's views under a CoordinatorLayout root. Ten
 * references come from the caller through the constructor. upgradeButton is set to the same
 * TextView as upgradeView, and four more views are looked up by id on the root when the object is
 * built. getRoot hands back that root.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valmerix.util.CustomTabLayout;

import com.valmerix.R;

public final class FragmentMyProfileBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final AppBarLayout button;

  public final PromoCourseBinding floatingPromo;

  public final RoundedImageView imageView;

  public final LinearLayout checkedLayout;

  public final CustomTabLayout theTab;

  public final TextView editProfileView;

  public final TextView infinityView;

  public final TextView upgradeView;

  public final ViewPager pager;

  public final TextView upgradeButton;

  public final AppBarLayout appBarLayout;

  public final TabLayout tabs;

  public final android.widget.ImageView userImage;

  public final View aboutLayout;

  /**
   * rootView must be non-null because the body calls findViewById on it. appBarLayout, tabs,
   * userImage and aboutLayout are null when no view in the root's tree has their id. For the three
   * typed as a specific view class, a view of a different class under that id fails the assignment
   * with ClassCastException, because findViewById takes its return type from the target field.
   */
  public FragmentMyProfileBinding(CoordinatorLayout rootView, AppBarLayout button, PromoCourseBinding floatingPromo, RoundedImageView imageView, LinearLayout checkedLayout, CustomTabLayout theTab, TextView editProfileView, TextView infinityView, TextView upgradeView, ViewPager pager) {
    this.rootView = rootView;
    this.button = button;
    this.floatingPromo = floatingPromo;
    this.imageView = imageView;
    this.checkedLayout = checkedLayout;
    this.theTab = theTab;
    this.editProfileView = editProfileView;
    this.infinityView = infinityView;
    this.upgradeView = upgradeView;
    this.pager = pager;
    // upgradeButton and upgradeView hold one object, so any change made through either name
    // reaches the same TextView.
    this.upgradeButton = upgradeView;
    this.appBarLayout = rootView.findViewById(R.id.appBarLayout);
    this.tabs = rootView.findViewById(R.id.tabs);
    this.userImage = rootView.findViewById(R.id.userImage);
    this.aboutLayout = rootView.findViewById(R.id.aboutLayout);
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
