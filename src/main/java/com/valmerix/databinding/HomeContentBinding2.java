/*
 * Binds the second home content layout, with its tab rows, ViewPager2, banners, wallet and badge
 * views. bind looks up twenty-three children in a fixed order and breaks out on the first null,
 * naming that id in a NullPointerException. Once all are found, it casts the root to LinearLayout
 * and calls the constructor. The constructor also resolves contentContainer with a plain
 * findViewById, the only lookup here without a null check.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.valmerix.R;

public final class HomeContentBinding2 implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * tabButton and tabTitleExtra are two distinct TabLayout children, each found by its own id.
   */
  public final TabLayout tabButton;

  public final ViewPager2 viewPager;

  public final View navArrow;

  public final TextView headerTitle;

  public final View walletIcon;

  public final View bottomBanner;

  public final View searchBar;

  public final TabLayout tabTitleExtra;

  public final View learnSection;

  public final View emoneyBanner;

  public final View upgradeBanner;

  public final TextView walletAmount;

  public final View profileHeader;

  public final View notificationBadge;

  public final ProgressBar progressBar;

  public final ImageView moreIcon;

  public final View badge;

  public final TextView tvEmoney;

  public final View bannerView;

  public final ImageView badgeAnimationIcon;

  public final View learnTabView;

  public final TextView tvTitle;

  public final TextView shortCatText;

  /**
   * Not a constructor parameter: the constructor fills it from the root. Unlike the other fields,
   * it holds null when the layout has no view with that id.
   */
  public final LinearLayout contentContainer;

  /**
   * Stores the arguments as given, since only bind checks them for null. contentContainer is
   * filled after them from rootView.
   */
  public HomeContentBinding2(LinearLayout rootView, TabLayout tabButton, ViewPager2 viewPager, View navArrow, TextView headerTitle, View walletIcon, View bottomBanner, View searchBar, TabLayout tabTitleExtra, View learnSection, View emoneyBanner, View upgradeBanner, TextView walletAmount, View profileHeader, View notificationBadge, ProgressBar progressBar, ImageView moreIcon, View badge, TextView tvEmoney, View bannerView, ImageView badgeAnimationIcon, View learnTabView, TextView tvTitle, TextView shortCatText) {
    this.rootView = rootView;
    this.tabButton = tabButton;
    this.viewPager = viewPager;
    this.navArrow = navArrow;
    this.headerTitle = headerTitle;
    this.walletIcon = walletIcon;
    this.bottomBanner = bottomBanner;
    this.searchBar = searchBar;
    this.tabTitleExtra = tabTitleExtra;
    this.learnSection = learnSection;
    this.emoneyBanner = emoneyBanner;
    this.upgradeBanner = upgradeBanner;
    this.walletAmount = walletAmount;
    this.profileHeader = profileHeader;
    this.notificationBadge = notificationBadge;
    this.progressBar = progressBar;
    this.moreIcon = moreIcon;
    this.badge = badge;
    this.tvEmoney = tvEmoney;
    this.bannerView = bannerView;
    this.badgeAnimationIcon = badgeAnimationIcon;
    this.learnTabView = learnTabView;
    this.tvTitle = tvTitle;
    this.shortCatText = shortCatText;
    // View.findViewById also matches the root itself, while the ViewBindings.findChildViewById
    // used in bind searches only below the root. The result is not checked, so callers must handle
    // null.
    this.contentContainer = rootView.findViewById(R.id.contentContainer);
  }

  /**
   * Returns the same LinearLayout that bind received, which contains every child above.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HomeContentBinding2 bind(View rootView) {
    // id holds the id being searched, so after a break the message below names the first missing
    // child. Example: if searchBar is absent, the six lookups before it pass, id is
    // R.id.searchBar, and the exception names searchBar.
    int id;
    missingId: {
      id = R.id.tabButton;
      TabLayout tabButton = ViewBindings.findChildViewById(rootView, id);
      if (tabButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The result is assigned to a ViewPager2 variable, so a child of another class with this id
      // fails with ClassCastException here rather than through the null break.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.navArrow;
      View navArrow = ViewBindings.findChildViewById(rootView, id);
      if (navArrow == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.walletIcon;
      View walletIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletIcon == null) {
        break missingId;
      }

      id = R.id.bottomBanner;
      View bottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }

      id = R.id.searchBar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tabTitleExtra;
      TabLayout tabTitleExtra = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleExtra == null) {
        break missingId;
      }

      id = R.id.learnSection;
      View learnSection = ViewBindings.findChildViewById(rootView, id);
      if (learnSection == null) {
        break missingId;
      }

      id = R.id.emoneyBanner;
      View emoneyBanner = ViewBindings.findChildViewById(rootView, id);
      if (emoneyBanner == null) {
        break missingId;
      }

      id = R.id.upgradeBanner;
      View upgradeBanner = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBanner == null) {
        break missingId;
      }

      id = R.id.walletAmount;
      TextView walletAmount = ViewBindings.findChildViewById(rootView, id);
      if (walletAmount == null) {
        break missingId;
      }

      id = R.id.profileHeader;
      View profileHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileHeader == null) {
        break missingId;
      }

      id = R.id.notificationBadge;
      View notificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadge == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.moreIcon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.badge;
      View badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.tvEmoney;
      TextView tvEmoney = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoney == null) {
        break missingId;
      }

      id = R.id.bannerView;
      View bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.badgeAnimationIcon;
      ImageView badgeAnimationIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeAnimationIcon == null) {
        break missingId;
      }

      id = R.id.learnTabView;
      View learnTabView = ViewBindings.findChildViewById(rootView, id);
      if (learnTabView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.shortCatText;
      TextView shortCatText = ViewBindings.findChildViewById(rootView, id);
      if (shortCatText == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root that is not a LinearLayout fails only here,
      // once all twenty-three children exist.
      return new HomeContentBinding2((LinearLayout) rootView, tabButton, viewPager, navArrow, headerTitle, walletIcon, bottomBanner, searchBar, tabTitleExtra, learnSection, emoneyBanner, upgradeBanner, walletAmount, profileHeader, notificationBadge, progressBar, moreIcon, badge, tvEmoney, bannerView, badgeAnimationIcon, learnTabView, tvTitle, shortCatText);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
