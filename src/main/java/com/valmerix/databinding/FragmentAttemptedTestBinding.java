/*
 * Gives typed access to the views of the fragment_attempted_test layout. Inflate builds the view
 * tree without attaching it, optionally adds it to the parent, and hands the root to bind. Bind
 * looks up each required child by ID in a fixed order and stops at the first one that is absent,
 * throwing with its resource name. Otherwise it passes the found views, with the nodataView
 * include already wrapped in SearchExamBinding, to a constructor that only stores them.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

import com.valmerix.R;

/**
 * All fields are final and set once in the constructor; the object holds no other state.
 */
public final class FragmentAttemptedTestBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final View lrHeading;

  public final TextView tvQuotes;

  public final TextView tvDate;

  public final TextView tvRank;

  public final TextView tvScore;

  public final RecyclerView mRecyclerView;

  public final CardView cvUnlockReAttempts;

  public final TabLayout tabs;

  public final TextView tvAttempTestTv;

  public final RecyclerView lvCourses;

  public final TextView tvAttempted;

  public final TextView tvUnAttemptedTest;

  public final TextView tvUnattempted;

  public final CardView cvOtherOptions;

  public final TextView tvViewMoreOthers;

  public final View view0;

  public final View freeTag;

  public final View lrShimmerLayout;

  public final RelativeLayout rlContent;

  public final ProgressBar progressbarsmallnew;

  /**
   * Nested binding for the included layout under R.id.nodataView, so its children are reached
   * through this object.
   */
  public final SearchExamBinding nodataView;

  public final CardView cvMarkedForReview;

  public final CardView cvPracticeNdRevise;

  public final CardView cvUnAttemptedTest;

  /**
   * Stores each argument unchanged, with no casts or extra lookups, so every field is non-null
   * when built through bind.
   */
  public FragmentAttemptedTestBinding(LinearLayout rootView, View lrHeading, TextView tvQuotes, TextView tvDate, TextView tvRank, TextView tvScore, RecyclerView mRecyclerView, CardView cvUnlockReAttempts, TabLayout tabs, TextView tvAttempTestTv, RecyclerView lvCourses, TextView tvAttempted, TextView tvUnAttemptedTest, TextView tvUnattempted, CardView cvOtherOptions, TextView tvViewMoreOthers, View view0, View freeTag, View lrShimmerLayout, RelativeLayout rlContent, ProgressBar progressbarsmallnew, SearchExamBinding nodataView, CardView cvMarkedForReview, CardView cvPracticeNdRevise, CardView cvUnAttemptedTest) {
    this.rootView = rootView;
    this.lrHeading = lrHeading;
    this.tvQuotes = tvQuotes;
    this.tvDate = tvDate;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
    this.mRecyclerView = mRecyclerView;
    this.cvUnlockReAttempts = cvUnlockReAttempts;
    this.tabs = tabs;
    this.tvAttempTestTv = tvAttempTestTv;
    this.lvCourses = lvCourses;
    this.tvAttempted = tvAttempted;
    this.tvUnAttemptedTest = tvUnAttemptedTest;
    this.tvUnattempted = tvUnattempted;
    this.cvOtherOptions = cvOtherOptions;
    this.tvViewMoreOthers = tvViewMoreOthers;
    this.view0 = view0;
    this.freeTag = freeTag;
    this.lrShimmerLayout = lrShimmerLayout;
    this.rlContent = rlContent;
    this.progressbarsmallnew = progressbarsmallnew;
    this.nodataView = nodataView;
    this.cvMarkedForReview = cvMarkedForReview;
    this.cvPracticeNdRevise = cvPracticeNdRevise;
    this.cvUnAttemptedTest = cvUnAttemptedTest;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates with attach set to false, so bind sees the inflated root itself, and then adds
   * the view to the parent only when asked. Parent may be null only when attachToParent is false,
   * because parent.addView would otherwise throw NullPointerException.
   */
  public static FragmentAttemptedTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater use it for the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_attempted_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing ID in the inflated layout surfaces here as the NullPointerException thrown by
    // bind.
    return bind(root);
  }

  /**
   * Each lookup first records its ID in id, so a break leaves the missing view's ID there. For
   * example, if tabs is absent, the lookups stop at R.id.tabs and the message names that resource.
   */
  public static FragmentAttemptedTestBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.lrHeading;
      View lrHeading = ViewBindings.findChildViewById(rootView, id);
      if (lrHeading == null) {
        break missingId;
      }

      id = R.id.tvQuotes;
      TextView tvQuotes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotes == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.cvUnlockReAttempts;
      CardView cvUnlockReAttempts = ViewBindings.findChildViewById(rootView, id);
      if (cvUnlockReAttempts == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvAttempTestTv;
      TextView tvAttempTestTv = ViewBindings.findChildViewById(rootView, id);
      if (tvAttempTestTv == null) {
        break missingId;
      }

      id = R.id.lvCourses;
      RecyclerView lvCourses = ViewBindings.findChildViewById(rootView, id);
      if (lvCourses == null) {
        break missingId;
      }

      id = R.id.tvAttempted;
      TextView tvAttempted = ViewBindings.findChildViewById(rootView, id);
      if (tvAttempted == null) {
        break missingId;
      }

      id = R.id.tvUnAttemptedTest;
      TextView tvUnAttemptedTest = ViewBindings.findChildViewById(rootView, id);
      if (tvUnAttemptedTest == null) {
        break missingId;
      }

      id = R.id.tvUnattempted;
      TextView tvUnattempted = ViewBindings.findChildViewById(rootView, id);
      if (tvUnattempted == null) {
        break missingId;
      }

      id = R.id.cvOtherOptions;
      CardView cvOtherOptions = ViewBindings.findChildViewById(rootView, id);
      if (cvOtherOptions == null) {
        break missingId;
      }

      id = R.id.tvViewMoreOthers;
      TextView tvViewMoreOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMoreOthers == null) {
        break missingId;
      }

      id = R.id.view0;
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      id = R.id.freeTag;
      View freeTag = ViewBindings.findChildViewById(rootView, id);
      if (freeTag == null) {
        break missingId;
      }

      id = R.id.lrShimmerLayout;
      View lrShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (lrShimmerLayout == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.progressbarsmallnew;
      ProgressBar progressbarsmallnew = ViewBindings.findChildViewById(rootView, id);
      if (progressbarsmallnew == null) {
        break missingId;
      }

      // Fetched as a plain View and wrapped only after the null check, so a missing include takes
      // the same error path as other IDs.
      id = R.id.nodataView;
      View nodataViewView = ViewBindings.findChildViewById(rootView, id);
      if (nodataViewView == null) {
        break missingId;
      }
      SearchExamBinding nodataView = SearchExamBinding.bind(nodataViewView);

      id = R.id.cvMarkedForReview;
      CardView cvMarkedForReview = ViewBindings.findChildViewById(rootView, id);
      if (cvMarkedForReview == null) {
        break missingId;
      }

      id = R.id.cvPracticeNdRevise;
      CardView cvPracticeNdRevise = ViewBindings.findChildViewById(rootView, id);
      if (cvPracticeNdRevise == null) {
        break missingId;
      }

      id = R.id.cvUnAttemptedTest;
      CardView cvUnAttemptedTest = ViewBindings.findChildViewById(rootView, id);
      if (cvUnAttemptedTest == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class throws ClassCastException here, after all
      // IDs were found.
      return new FragmentAttemptedTestBinding((LinearLayout) rootView, lrHeading, tvQuotes, tvDate, tvRank, tvScore, mRecyclerView, cvUnlockReAttempts, tabs, tvAttempTestTv, lvCourses, tvAttempted, tvUnAttemptedTest, tvUnattempted, cvOtherOptions, tvViewMoreOthers, view0, freeTag, lrShimmerLayout, rlContent, progressbarsmallnew, nodataView, cvMarkedForReview, cvPracticeNdRevise, cvUnAttemptedTest);
    }
    // Reached only after a break, when id still holds the ID of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
