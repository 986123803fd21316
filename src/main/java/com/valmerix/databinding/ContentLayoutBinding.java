/*
 * Binds content_layout into typed references to its timeline section, rating area, uploader
 * details, up-next list and tabs, ad area and share options. inflate creates the tree, attaches it
 * if asked, and hands it to bind. bind checks sixteen ids below the root in order and binds the
 * rating and ad subtrees through their own binding classes. It then builds the feedback binding
 * from the rating binding. getVisibility and setVisibility act on the root, so callers can show or
 * hide the whole block through this object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

import com.valmerix.R;

public final class ContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTimeline;

  @NonNull
  public final View timelineHeader;

  @NonNull
  public final RecyclerView rvTimeline;

  @NonNull
  public final LinearLayout llShowMoreTimeline;

  @NonNull
  public final TextView tvShowMoreTimeline;

  /**
   * Not found by id: bind makes it with LayoutFeedbackLayoutBinding.of from ratingLayout, so no
   * feedback id is among this layout's checks.
   */
  @NonNull
  public final LayoutFeedbackLayoutBinding layoutFeedback;

  /**
   * Wraps the view found under R.id.ratingLayout, bound by RatingLayoutBinding.bind.
   */
  @NonNull
  public final RatingLayoutBinding ratingLayout;

  @NonNull
  public final TextView tvLearnerCount;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvUploaderName;

  @NonNull
  public final ImageView ivUploader;

  @NonNull
  public final RecyclerView rvUpNext;

  @NonNull
  public final LinearLayout llViewCourse;

  @NonNull
  public final TextView tvUpNextTitle;

  @NonNull
  public final TabLayout tabUpNext;

  /**
   * Wraps the view under R.id.adLayout, which is passed to AdLayoutBinding.bind only once it has
   * been found.
   */
  @NonNull
  public final AdLayoutBinding adLayout;

  @NonNull
  public final LinearLayout llShareOptions;

  private ContentLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTimeline, @NonNull View timelineHeader, @NonNull RecyclerView rvTimeline, @NonNull LinearLayout llShowMoreTimeline, @NonNull TextView tvShowMoreTimeline, @NonNull LayoutFeedbackLayoutBinding layoutFeedback, @NonNull RatingLayoutBinding ratingLayout, @NonNull TextView tvLearnerCount, @NonNull TextView tvRating, @NonNull TextView tvUploaderName, @NonNull ImageView ivUploader, @NonNull RecyclerView rvUpNext, @NonNull LinearLayout llViewCourse, @NonNull TextView tvUpNextTitle, @NonNull TabLayout tabUpNext, @NonNull AdLayoutBinding adLayout, @NonNull LinearLayout llShareOptions) {
    this.rootView = rootView;
    this.llTimeline = llTimeline;
    this.timelineHeader = timelineHeader;
    this.rvTimeline = rvTimeline;
    this.llShowMoreTimeline = llShowMoreTimeline;
    this.tvShowMoreTimeline = tvShowMoreTimeline;
    this.layoutFeedback = layoutFeedback;
    this.ratingLayout = ratingLayout;
    this.tvLearnerCount = tvLearnerCount;
    this.tvRating = tvRating;
    this.tvUploaderName = tvUploaderName;
    this.ivUploader = ivUploader;
    this.rvUpNext = rvUpNext;
    this.llViewCourse = llViewCourse;
    this.tvUpNextTitle = tvUpNextTitle;
    this.tabUpNext = tabUpNext;
    this.adLayout = adLayout;
    this.llShareOptions = llShareOptions;
  }

  /** Visibility of the included layout, as callers that treat it as one view read it. */
  public int getVisibility() {
    return rootView.getVisibility();
  }

  /**
   * Every view held here lies below the root, so this shows or hides all of them together.
   */
  public void setVisibility(int visibility) {
    rootView.setVisibility(visibility);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and then added, so the parent only lends layout
    // params and bind receives the new root, not the parent. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search, so the break leaves it on the first missing view. Ids are
      // reported in this search order, which is not the field order.
      id = R.id.llTimeline;
      LinearLayout llTimeline = ViewBindings.findChildViewById(rootView, id);
      if (llTimeline == null) {
        break missingId;
      }

      id = R.id.timelineHeader;
      View timelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (timelineHeader == null) {
        break missingId;
      }

      id = R.id.rvTimeline;
      RecyclerView rvTimeline = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeline == null) {
        break missingId;
      }

      id = R.id.llShowMoreTimeline;
      LinearLayout llShowMoreTimeline = ViewBindings.findChildViewById(rootView, id);
      if (llShowMoreTimeline == null) {
        break missingId;
      }

      id = R.id.tvShowMoreTimeline;
      TextView tvShowMoreTimeline = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMoreTimeline == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      View ratingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayoutView == null) {
        break missingId;
      }
      // ratingLayout must be bound before the next line, which builds layoutFeedback from it.
      // Moving that line above this one would not compile.
      RatingLayoutBinding ratingLayout = RatingLayoutBinding.bind(ratingLayoutView);
      // The feedback the screen sends is what the learner types in the rating form.
      LayoutFeedbackLayoutBinding layoutFeedback = LayoutFeedbackLayoutBinding.of(ratingLayout);

      id = R.id.tvLearnerCount;
      TextView tvLearnerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnerCount == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvUploaderName;
      TextView tvUploaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvUploaderName == null) {
        break missingId;
      }

      id = R.id.ivUploader;
      ImageView ivUploader = ViewBindings.findChildViewById(rootView, id);
      if (ivUploader == null) {
        break missingId;
      }

      id = R.id.rvUpNext;
      RecyclerView rvUpNext = ViewBindings.findChildViewById(rootView, id);
      if (rvUpNext == null) {
        break missingId;
      }

      id = R.id.llViewCourse;
      LinearLayout llViewCourse = ViewBindings.findChildViewById(rootView, id);
      if (llViewCourse == null) {
        break missingId;
      }

      id = R.id.tvUpNextTitle;
      TextView tvUpNextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpNextTitle == null) {
        break missingId;
      }

      id = R.id.tabUpNext;
      TabLayout tabUpNext = ViewBindings.findChildViewById(rootView, id);
      if (tabUpNext == null) {
        break missingId;
      }

      id = R.id.adLayout;
      View adLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutView == null) {
        break missingId;
      }
      // A missing adLayout is caught by the null check above and reported by this method, before
      // AdLayoutBinding.bind is reached.
      AdLayoutBinding adLayout = AdLayoutBinding.bind(adLayoutView);

      id = R.id.llShareOptions;
      LinearLayout llShareOptions = ViewBindings.findChildViewById(rootView, id);
      if (llShareOptions == null) {
        break missingId;
      }

      // Arguments follow the constructor, where layoutFeedback comes before ratingLayout even
      // though it is created after it. The cast requires the inflated root to be a LinearLayout.
      return new ContentLayoutBinding((LinearLayout) rootView, llTimeline, timelineHeader, rvTimeline, llShowMoreTimeline, tvShowMoreTimeline, layoutFeedback, ratingLayout, tvLearnerCount, tvRating, tvUploaderName, ivUploader, rvUpNext, llViewCourse, tvUpNextTitle, tabUpNext, adLayout, llShareOptions);
    }
    // Reached only after a break. The message names the id found missing, e.g. one ending in
    // id/tabUpNext if the tabs are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
