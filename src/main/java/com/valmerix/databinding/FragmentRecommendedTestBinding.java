/*
 * Holds typed references to the views of the recommended-test layout. The constructor stores
 * fourteen views passed in, then fills nine more fields from findViewById under rootView, which
 * may leave them null. The noInternetView child among those nine is wrapped in its own binding.
 * requireView is a lookup helper that fails with a NullPointerException naming the missing id.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class FragmentRecommendedTestBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final CardView cvDynamicTestOthers;

  public final CardView cvMarkedForReview;

  public final CardView cvUnAttemptedTest;

  public final LinearLayout contentLayout;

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

  public final View container;

  public final View emptyLayout;

  public final View loadingLayout;

  public final NoInternetBinding2 noInternetView;

  public final View oldRecommendationsLayout;

  public final RecyclerView oldRecommendationsRecycler;

  public final View popularTestsLayout;

  public final RecyclerView popularTestsRecycler;

  public final View infinityAdLayout;
    public final View root;

  /**
   * Every argument is stored as given, with no null check. The lookups that follow search the same
   * rootView that getRoot later returns.
   */
  public FragmentRecommendedTestBinding(RelativeLayout rootView, CardView cvDynamicTestOthers, CardView cvMarkedForReview, CardView cvUnAttemptedTest, LinearLayout contentLayout, InfinityBannerFaqBinding llInfinityBanner, LinearLayout llNoData, NoInternetBinding2 llPlaceHolder, LinearLayout llPopularTests, LinearLayout llRecommendedTests, LinearLayout lrShimmerLayout, RecyclerView rvPopularTests, RecyclerView rvRecommendedTests, TextView tvPopularTest, TextView tvQuotes) {
    this.rootView = rootView;
    this.cvDynamicTestOthers = cvDynamicTestOthers;
    this.cvMarkedForReview = cvMarkedForReview;
    this.cvUnAttemptedTest = cvUnAttemptedTest;
    this.contentLayout = contentLayout;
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
    this.container = rootView.findViewById(R.id.container);
    this.emptyLayout = rootView.findViewById(R.id.emptyLayout);
    this.loadingLayout = rootView.findViewById(R.id.loadingLayout);
    // The child found here is passed to NoInternetBinding2.bind, so this field holds a binding
    // object rather than the raw view like its neighbours.
    this.noInternetView = NoInternetBinding2.bind(rootView.findViewById(R.id.noInternetView));
    this.oldRecommendationsLayout = rootView.findViewById(R.id.oldRecommendationsLayout);
    this.oldRecommendationsRecycler = rootView.findViewById(R.id.oldRecommendationsRecycler);
    this.popularTestsLayout = rootView.findViewById(R.id.popularTestsLayout);
    this.popularTestsRecycler = rootView.findViewById(R.id.popularTestsRecycler);
    this.infinityAdLayout = rootView.findViewById(R.id.infinityAdLayout);
    // Must run after rootView is assigned: getRoot returns that field, so root ends up as the same
    // object as rootView.
    this.root = getRoot();
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

    /**
     * Applies the lookup-and-fail rule that bind in FragmentRecommendedCourseBinding spells out
     * inline, as one generic method. V is inferred from the caller's assignment target, so
     * declaring the wrong view type fails with a ClassCastException at the call site, not inside
     * this method.
     */
    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The resource name from getResources makes the message identify the layout id, in the
            // same form as FragmentRecommendedCourseBinding.bind reports.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
