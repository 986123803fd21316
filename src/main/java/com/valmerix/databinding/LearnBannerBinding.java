/*
 * Binds the banner area of a LinearLayout root. It holds a message view, a
 * ViewPagerCustomDuration, a dots row, a progress bar, a RecyclerView and three further views kept
 * as plain View. inflate builds the tree from R.layout.learn_banner and hands it to bind. bind
 * looks up the eight children in a fixed order and either returns a binding holding all of them or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;
import com.valmerix.util.ViewPagerCustomDuration;

public final class LearnBannerBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Plain View, like renewAdView, bannerLayout and referralStub, so bind checks only that a view
   * with this id exists, not its type.
   */
  public final View message;

  /** The banner pager (LearnBannerPageListener sets its scroll speed). */
  public final ViewPagerCustomDuration image;

  public final LinearLayout llDots;

  public final ProgressBar progressBar;

  public final RecyclerView rvStudyPackages;

  public final View renewAdView;

  public final View bannerLayout;

  public final View referralStub;

  public LearnBannerBinding(LinearLayout rootView, View message, ViewPagerCustomDuration image, LinearLayout llDots, ProgressBar progressBar, RecyclerView rvStudyPackages, View renewAdView, View bannerLayout, View referralStub) {
    this.rootView = rootView;
    this.message = message;
    this.image = image;
    this.llDots = llDots;
    this.progressBar = progressBar;
    this.rvStudyPackages = rvStudyPackages;
    this.renewAdView = renewAdView;
    this.bannerLayout = bannerLayout;
    this.referralStub = referralStub;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * inflate always passes attachToRoot false, so the returned view is the layout's own root, which
   * bind then casts to LinearLayout. A non-null parent is still used to generate the root's layout
   * params.
   */
  public static LearnBannerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.learn_banner, parent, false);
    // When attachToParent is true the view is added to parent here, so parent must be non-null in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LearnBannerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.message;
      View message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.image;
      ViewPagerCustomDuration image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.llDots;
      LinearLayout llDots = ViewBindings.findChildViewById(rootView, id);
      if (llDots == null) {
        break missingId;
      }

      // Lookups run in this order, so if both progressBar and rvStudyPackages are missing the
      // exception names progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvStudyPackages;
      RecyclerView rvStudyPackages = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyPackages == null) {
        break missingId;
      }

      id = R.id.renewAdView;
      View renewAdView = ViewBindings.findChildViewById(rootView, id);
      if (renewAdView == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      View bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.referralStub;
      View referralStub = ViewBindings.findChildViewById(rootView, id);
      if (referralStub == null) {
        break missingId;
      }

      return new LearnBannerBinding((LinearLayout) rootView, message, image, llDots, progressBar, rvStudyPackages, renewAdView, bannerLayout, referralStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
