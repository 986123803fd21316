/*
 * Binds the comparison screen's views: follower and following cards with their value labels, a
 * swipe-refresh container, one included layout and eleven image views. bind resolves these
 * seventeen children in declaration order and stops at the first absent one, throwing a
 * NullPointerException that names it. Only when all are found does it cast the root and call the
 * constructor. The binding holds no state beyond these final references.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class FragmentComparisonBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final CardView cvFollowers;

  public final CardView cvFollowing;

  public final TextView tvFollowersValue;

  public final TextView tvFollowingValue;

  public final SwipeRefreshLayout mSwipeRefreshLayout;

  /**
   * infinity is a nested binding for an included layout, not a View, so its views are reached
   * through that binding.
   */
  public final InfinityBinding infinity;

  public final ImageView ivTestAttempted;

  public final ImageView ivUserLevel;

  public final ImageView ivDocumentsRead;

  public final ImageView ivDocumentsRated;

  public final ImageView ivAverageRank;

  public final ImageView ivAveragePercentage;

  public final ImageView ivAveragePercentile;

  public final ImageView ivAverageAccuracy;

  public final ImageView ivCorrectAnswers;

  public final ImageView ivTotalUpvotes;

  public final ImageView ivTotalAnswers;

  /**
   * The parameter order must match the return call in bind exactly, because many neighbours share
   * the ImageView type and swapping two of them still compiles while attaching each icon to the
   * wrong field.
   */
  public FragmentComparisonBinding(LinearLayout rootView, CardView cvFollowers, CardView cvFollowing, TextView tvFollowersValue, TextView tvFollowingValue, SwipeRefreshLayout mSwipeRefreshLayout, InfinityBinding infinity, ImageView ivTestAttempted, ImageView ivUserLevel, ImageView ivDocumentsRead, ImageView ivDocumentsRated, ImageView ivAverageRank, ImageView ivAveragePercentage, ImageView ivAveragePercentile, ImageView ivAverageAccuracy, ImageView ivCorrectAnswers, ImageView ivTotalUpvotes, ImageView ivTotalAnswers) {
    this.rootView = rootView;
    this.cvFollowers = cvFollowers;
    this.cvFollowing = cvFollowing;
    this.tvFollowersValue = tvFollowersValue;
    this.tvFollowingValue = tvFollowingValue;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.infinity = infinity;
    this.ivTestAttempted = ivTestAttempted;
    this.ivUserLevel = ivUserLevel;
    this.ivDocumentsRead = ivDocumentsRead;
    this.ivDocumentsRated = ivDocumentsRated;
    this.ivAverageRank = ivAverageRank;
    this.ivAveragePercentage = ivAveragePercentage;
    this.ivAveragePercentile = ivAveragePercentile;
    this.ivAverageAccuracy = ivAverageAccuracy;
    this.ivCorrectAnswers = ivCorrectAnswers;
    this.ivTotalUpvotes = ivTotalUpvotes;
    this.ivTotalAnswers = ivTotalAnswers;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentComparisonBinding bind(View rootView) {
    int id;
    // Each step first stores the id it is about to resolve, so when a lookup returns null and
    // breaks out, id already names the missing view.
    missingId: {
      id = R.id.cvFollowers;
      CardView cvFollowers = ViewBindings.findChildViewById(rootView, id);
      if (cvFollowers == null) {
        break missingId;
      }

      id = R.id.cvFollowing;
      CardView cvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (cvFollowing == null) {
        break missingId;
      }

      id = R.id.tvFollowersValue;
      TextView tvFollowersValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowersValue == null) {
        break missingId;
      }

      id = R.id.tvFollowingValue;
      TextView tvFollowingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingValue == null) {
        break missingId;
      }

      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      // The include is found as a plain View and only then bound with InfinityBinding.bind, so an
      // absent include is reported here by id.
      id = R.id.infinity;
      View infinityView = ViewBindings.findChildViewById(rootView, id);
      if (infinityView == null) {
        break missingId;
      }
      InfinityBinding infinity = InfinityBinding.bind(infinityView);

      id = R.id.ivTestAttempted;
      ImageView ivTestAttempted = ViewBindings.findChildViewById(rootView, id);
      if (ivTestAttempted == null) {
        break missingId;
      }

      id = R.id.ivUserLevel;
      ImageView ivUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLevel == null) {
        break missingId;
      }

      id = R.id.ivDocumentsRead;
      ImageView ivDocumentsRead = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentsRead == null) {
        break missingId;
      }

      id = R.id.ivDocumentsRated;
      ImageView ivDocumentsRated = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentsRated == null) {
        break missingId;
      }

      id = R.id.ivAverageRank;
      ImageView ivAverageRank = ViewBindings.findChildViewById(rootView, id);
      if (ivAverageRank == null) {
        break missingId;
      }

      id = R.id.ivAveragePercentage;
      ImageView ivAveragePercentage = ViewBindings.findChildViewById(rootView, id);
      if (ivAveragePercentage == null) {
        break missingId;
      }

      id = R.id.ivAveragePercentile;
      ImageView ivAveragePercentile = ViewBindings.findChildViewById(rootView, id);
      if (ivAveragePercentile == null) {
        break missingId;
      }

      id = R.id.ivAverageAccuracy;
      ImageView ivAverageAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (ivAverageAccuracy == null) {
        break missingId;
      }

      id = R.id.ivCorrectAnswers;
      ImageView ivCorrectAnswers = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrectAnswers == null) {
        break missingId;
      }

      id = R.id.ivTotalUpvotes;
      ImageView ivTotalUpvotes = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalUpvotes == null) {
        break missingId;
      }

      id = R.id.ivTotalAnswers;
      ImageView ivTotalAnswers = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalAnswers == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FragmentComparisonBinding((LinearLayout) rootView, cvFollowers, cvFollowing, tvFollowersValue, tvFollowingValue, mSwipeRefreshLayout, infinity, ivTestAttempted, ivUserLevel, ivDocumentsRead, ivDocumentsRated, ivAverageRank, ivAveragePercentage, ivAveragePercentile, ivAverageAccuracy, ivCorrectAnswers, ivTotalUpvotes, ivTotalAnswers);
    }
    // Example: if both cards and both value labels are found but the refresh layout is not, id is
    // R.id.mSwipeRefreshLayout and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
