package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

public final class HomeContentBinding2 implements ViewBinding {
  public final LinearLayout rootView;

  public final TabLayout tabButton;

  public final ViewPager viewPager;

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

  public HomeContentBinding2(LinearLayout rootView, TabLayout tabButton, ViewPager viewPager, View navArrow, TextView headerTitle, View walletIcon, View bottomBanner, View searchBar, TabLayout tabTitleExtra, View learnSection, View emoneyBanner, View upgradeBanner, TextView walletAmount, View profileHeader, View notificationBadge) {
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
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
