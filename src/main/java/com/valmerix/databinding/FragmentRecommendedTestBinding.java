package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentRecommendedTestBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final CardView cvDynamicTestOthers;

  public final CardView cvMarkedForReview;

  public final CardView cvUnAttemptedTest;

  public final LinearLayout llContentLayout;

  public final InfinityBannerFaqBinding llInfinityBanner;

  public final LinearLayout llNoData;

  public final NoInternetBinding2 llPlaceHolder;

  public final LinearLayout llPopularTests;

  public final LinearLayout llRecommendedTests;

  public final LinearLayout lrShimmerLayout;

  public final RecyclerView rvPopularTests;

  public final RecyclerView rvRecommendedTests;

  public final TextView tvPopularTest;

  public final TextView tvQuotes;

  public FragmentRecommendedTestBinding(RelativeLayout rootView, CardView cvDynamicTestOthers, CardView cvMarkedForReview, CardView cvUnAttemptedTest, LinearLayout llContentLayout, InfinityBannerFaqBinding llInfinityBanner, LinearLayout llNoData, NoInternetBinding2 llPlaceHolder, LinearLayout llPopularTests, LinearLayout llRecommendedTests, LinearLayout lrShimmerLayout, RecyclerView rvPopularTests, RecyclerView rvRecommendedTests, TextView tvPopularTest, TextView tvQuotes) {
    this.rootView = rootView;
    this.cvDynamicTestOthers = cvDynamicTestOthers;
    this.cvMarkedForReview = cvMarkedForReview;
    this.cvUnAttemptedTest = cvUnAttemptedTest;
    this.llContentLayout = llContentLayout;
    this.llInfinityBanner = llInfinityBanner;
    this.llNoData = llNoData;
    this.llPlaceHolder = llPlaceHolder;
    this.llPopularTests = llPopularTests;
    this.llRecommendedTests = llRecommendedTests;
    this.lrShimmerLayout = lrShimmerLayout;
    this.rvPopularTests = rvPopularTests;
    this.rvRecommendedTests = rvRecommendedTests;
    this.tvPopularTest = tvPopularTest;
    this.tvQuotes = tvQuotes;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
