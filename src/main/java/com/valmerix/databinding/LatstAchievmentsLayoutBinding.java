/*
 * Binds the achievements layout: test and document badges with count and label texts, a nested
 * week progress binding, a view-all text, and three streak slots, each made of a placeholder, an
 * image and a count. inflate creates the layout and hands its root to bind. bind finds each
 * required child by id in a fixed order and only then calls the private constructor, so an
 * instance has every field set. The first missing id ends the search, and the exception names that
 * id.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class LatstAchievmentsLayoutBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View testsBadge;

  @NonNull
  public final View docsBadge;

  @NonNull
  public final TextView tvViewAll;

  /**
   * A separate binding built from the child with id weekProgress, so its own fields come from
   * WeekProgressLayoutBinding.bind, which runs during this class's bind.
   */
  @NonNull
  public final WeekProgressLayoutBinding weekProgress;

  @NonNull
  public final View contentBadges;

  @NonNull
  public final TextView tvDocsBadgeCount;

  @NonNull
  public final TextView tvDocsBadgeLabel;

  @NonNull
  public final TextView tvTestsBadgeCount;

  @NonNull
  public final TextView tvTestsBadgeLabel;

  @NonNull
  public final View streakBadges;

  @NonNull
  public final View placeholder3x;

  @NonNull
  public final ImageView ivBadge3x;

  @NonNull
  public final TextView tvCount3x;

  @NonNull
  public final View placeholder5x;

  @NonNull
  public final ImageView ivBadge5x;

  @NonNull
  public final TextView tvCount5x;

  @NonNull
  public final View placeholder7x;

  @NonNull
  public final ImageView ivBadge7x;

  @NonNull
  public final TextView tvCount7x;

  private LatstAchievmentsLayoutBinding(@NonNull LinearLayout rootView, @NonNull View testsBadge, @NonNull View docsBadge, @NonNull TextView tvViewAll, @NonNull WeekProgressLayoutBinding weekProgress, @NonNull View contentBadges, @NonNull TextView tvDocsBadgeCount, @NonNull TextView tvDocsBadgeLabel, @NonNull TextView tvTestsBadgeCount, @NonNull TextView tvTestsBadgeLabel, @NonNull View streakBadges, @NonNull View placeholder3x, @NonNull ImageView ivBadge3x, @NonNull TextView tvCount3x, @NonNull View placeholder5x, @NonNull ImageView ivBadge5x, @NonNull TextView tvCount5x, @NonNull View placeholder7x, @NonNull ImageView ivBadge7x, @NonNull TextView tvCount7x) {
    this.rootView = rootView;
    this.testsBadge = testsBadge;
    this.docsBadge = docsBadge;
    this.tvViewAll = tvViewAll;
    this.weekProgress = weekProgress;
    this.contentBadges = contentBadges;
    this.tvDocsBadgeCount = tvDocsBadgeCount;
    this.tvDocsBadgeLabel = tvDocsBadgeLabel;
    this.tvTestsBadgeCount = tvTestsBadgeCount;
    this.tvTestsBadgeLabel = tvTestsBadgeLabel;
    this.streakBadges = streakBadges;
    this.placeholder3x = placeholder3x;
    this.ivBadge3x = ivBadge3x;
    this.tvCount3x = tvCount3x;
    this.placeholder5x = placeholder5x;
    this.ivBadge5x = ivBadge5x;
    this.tvCount5x = tvCount5x;
    this.placeholder7x = placeholder7x;
    this.ivBadge7x = ivBadge7x;
    this.tvCount7x = tvCount7x;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatstAchievmentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatstAchievmentsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.latst_achievments_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatstAchievmentsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves the block with id still naming the
    // missing view. For example, if tvViewAll is absent, testsBadge and docsBadge are found, id
    // holds R.id.tvViewAll, and the exception below names it.
    missingId: {
      id = R.id.testsBadge;
      View testsBadge = ViewBindings.findChildViewById(rootView, id);
      if (testsBadge == null) {
        break missingId;
      }

      id = R.id.docsBadge;
      View docsBadge = ViewBindings.findChildViewById(rootView, id);
      if (docsBadge == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.weekProgress;
      View weekProgressView = ViewBindings.findChildViewById(rootView, id);
      if (weekProgressView == null) {
        break missingId;
      }
      // Any exception from WeekProgressLayoutBinding.bind propagates here, before contentBadges
      // and the later ids are checked.
      WeekProgressLayoutBinding weekProgress = WeekProgressLayoutBinding.bind(weekProgressView);

      id = R.id.contentBadges;
      View contentBadges = ViewBindings.findChildViewById(rootView, id);
      if (contentBadges == null) {
        break missingId;
      }

      id = R.id.tvDocsBadgeCount;
      TextView tvDocsBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDocsBadgeCount == null) {
        break missingId;
      }

      id = R.id.tvDocsBadgeLabel;
      TextView tvDocsBadgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDocsBadgeLabel == null) {
        break missingId;
      }

      id = R.id.tvTestsBadgeCount;
      TextView tvTestsBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTestsBadgeCount == null) {
        break missingId;
      }

      id = R.id.tvTestsBadgeLabel;
      TextView tvTestsBadgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTestsBadgeLabel == null) {
        break missingId;
      }

      id = R.id.streakBadges;
      View streakBadges = ViewBindings.findChildViewById(rootView, id);
      if (streakBadges == null) {
        break missingId;
      }

      id = R.id.placeholder3x;
      View placeholder3x = ViewBindings.findChildViewById(rootView, id);
      if (placeholder3x == null) {
        break missingId;
      }

      id = R.id.ivBadge3x;
      ImageView ivBadge3x = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge3x == null) {
        break missingId;
      }

      id = R.id.tvCount3x;
      TextView tvCount3x = ViewBindings.findChildViewById(rootView, id);
      if (tvCount3x == null) {
        break missingId;
      }

      id = R.id.placeholder5x;
      View placeholder5x = ViewBindings.findChildViewById(rootView, id);
      if (placeholder5x == null) {
        break missingId;
      }

      id = R.id.ivBadge5x;
      ImageView ivBadge5x = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge5x == null) {
        break missingId;
      }

      id = R.id.tvCount5x;
      TextView tvCount5x = ViewBindings.findChildViewById(rootView, id);
      if (tvCount5x == null) {
        break missingId;
      }

      id = R.id.placeholder7x;
      View placeholder7x = ViewBindings.findChildViewById(rootView, id);
      if (placeholder7x == null) {
        break missingId;
      }

      id = R.id.ivBadge7x;
      ImageView ivBadge7x = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge7x == null) {
        break missingId;
      }

      id = R.id.tvCount7x;
      TextView tvCount7x = ViewBindings.findChildViewById(rootView, id);
      if (tvCount7x == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast needs rootView itself to be a
      // LinearLayout, or it throws ClassCastException.
      return new LatstAchievmentsLayoutBinding((LinearLayout) rootView, testsBadge, docsBadge, tvViewAll, weekProgress, contentBadges, tvDocsBadgeCount, tvDocsBadgeLabel, tvTestsBadgeCount, tvTestsBadgeLabel, streakBadges, placeholder3x, ivBadge3x, tvCount3x, placeholder5x, ivBadge5x, tvCount5x, placeholder7x, ivBadge7x, tvCount7x);
    }
    // getResourceName gives the package-qualified "package:id/entry" form. The error is a
    // NullPointerException, so handlers catching other exception types will not see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
