/*
 * Gives typed access to the views of the fragment_unattempted_test layout, whose root is a
 * LinearLayout. inflate builds the layout without a parent and passes it to bind. bind looks up
 * thirty-four child ids in a fixed order and stops at the first absent one with a
 * NullPointerException that names it. For the four included layouts, bind wraps the found view in
 * its own binding right after the null check, so the constructor receives ready bindings alongside
 * the plain views. The constructor only stores its arguments, apart from casting actionButton to
 * TextView.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.valmerix.R;

public final class FragmentUnattemptedTestBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvQuotes;

  public final RecyclerView lvCourses;

  public final RecommendedCoursePlaceholderBinding llPlaceHolder;

  public final RecyclerView mRecyclerView;

  public final NestedScrollView nsvScroller;

  public final TextView tvUnattempted;

  public final RelativeLayout rlAttempted;

  public final TextView tvAttempted;

  public final View lrMainContent;

  public final CardView cvOtherOptions;

  public final BottomSheetPlannerBinding reattemptTest;

  public final View vTop;

  public final CardView cvDynamicTestOthers;

  public final CardView cvMarkedForReview;

  public final TextView tvVIewMore;

  public final CardView cvPracticeNdRevise;

  public final TextView tvAddExamTitle;

  public final ImageView ivAddExam;

  public final TopicCardBinding llBanner;

  public final RecyclerView rvCourseCategories;

  public final CardView cvAddExam;

  public final TextView tvAddExam;

  public final NoDataLayoutBinding nodataView;

  /**
   * Declared as TextView, although bind and the constructor pass it around as a plain View.
   */
  public final TextView actionButton;

  public final View contentLayout;

  public final CardView cvViewPlans;

  public final View loadingView;

  public final View overlayBackground;

  public final View overlayView;

  public final RecyclerView rvCourses;

  public final ShimmerFrameLayout shimmerLayout;

  public final View showMoreView;

  public final TextView tvViewPlans;

  public final View viewShadow;

  /**
   * llPlaceHolder, reattemptTest, llBanner and nodataView must already be bound. actionButton
   * arrives as a View and is cast when it is stored.
   */
  public FragmentUnattemptedTestBinding(LinearLayout rootView, TextView tvQuotes, RecyclerView lvCourses, RecommendedCoursePlaceholderBinding llPlaceHolder, RecyclerView mRecyclerView, NestedScrollView nsvScroller, TextView tvUnattempted, RelativeLayout rlAttempted, TextView tvAttempted, View lrMainContent, CardView cvOtherOptions, BottomSheetPlannerBinding reattemptTest, View vTop, CardView cvDynamicTestOthers, CardView cvMarkedForReview, TextView tvVIewMore, CardView cvPracticeNdRevise, TextView tvAddExamTitle, ImageView ivAddExam, TopicCardBinding llBanner, RecyclerView rvCourseCategories, CardView cvAddExam, TextView tvAddExam, NoDataLayoutBinding nodataView, View actionButton, View contentLayout, CardView cvViewPlans, View loadingView, View overlayBackground, View overlayView, RecyclerView rvCourses, ShimmerFrameLayout shimmerLayout, View showMoreView, TextView tvViewPlans, View viewShadow) {
    this.rootView = rootView;
    this.tvQuotes = tvQuotes;
    this.lvCourses = lvCourses;
    this.llPlaceHolder = llPlaceHolder;
    this.mRecyclerView = mRecyclerView;
    this.nsvScroller = nsvScroller;
    this.tvUnattempted = tvUnattempted;
    this.rlAttempted = rlAttempted;
    this.tvAttempted = tvAttempted;
    this.lrMainContent = lrMainContent;
    this.cvOtherOptions = cvOtherOptions;
    this.reattemptTest = reattemptTest;
    this.vTop = vTop;
    this.cvDynamicTestOthers = cvDynamicTestOthers;
    this.cvMarkedForReview = cvMarkedForReview;
    this.tvVIewMore = tvVIewMore;
    this.cvPracticeNdRevise = cvPracticeNdRevise;
    this.tvAddExamTitle = tvAddExamTitle;
    this.ivAddExam = ivAddExam;
    this.llBanner = llBanner;
    this.rvCourseCategories = rvCourseCategories;
    this.cvAddExam = cvAddExam;
    this.tvAddExam = tvAddExam;
    this.nodataView = nodataView;
    // The cast throws ClassCastException here, at construction, if the view is not a TextView; a
    // Button passes, since Button extends TextView.
    this.actionButton = (TextView) actionButton;
    this.contentLayout = contentLayout;
    this.cvViewPlans = cvViewPlans;
    this.loadingView = loadingView;
    this.overlayBackground = overlayBackground;
    this.overlayView = overlayView;
    this.rvCourses = rvCourses;
    this.shimmerLayout = shimmerLayout;
    this.showMoreView = showMoreView;
    this.tvViewPlans = tvViewPlans;
    this.viewShadow = viewShadow;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentUnattemptedTestBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached. Without
    // a parent, the root's layout_ attributes are not turned into LayoutParams, so whoever adds
    // the root to a container supplies them.
    return bind(inflater.inflate(R.layout.fragment_unattempted_test, null, false));
  }

  /**
   * id is updated before every lookup, so after a break it names the view that was absent. Because
   * the order is fixed, only the first absent view is reported: if tvQuotes and viewShadow were
   * both missing, the message names tvQuotes.
   */
  public static FragmentUnattemptedTestBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvQuotes;
      TextView tvQuotes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotes == null) {
        break missingId;
      }

      id = R.id.lvCourses;
      RecyclerView lvCourses = ViewBindings.findChildViewById(rootView, id);
      if (lvCourses == null) {
        break missingId;
      }

      // An included layout: its view is null-checked like the others, then wrapped at once. The
      // binding is therefore built before the remaining ids are checked, and it is dropped along
      // with everything else if a later lookup fails.
      id = R.id.llPlaceHolder;
      View llPlaceHolderView = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceHolderView == null) {
        break missingId;
      }
      RecommendedCoursePlaceholderBinding llPlaceHolder = RecommendedCoursePlaceholderBinding.bind(llPlaceHolderView);

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.nsvScroller;
      NestedScrollView nsvScroller = ViewBindings.findChildViewById(rootView, id);
      if (nsvScroller == null) {
        break missingId;
      }

      id = R.id.tvUnattempted;
      TextView tvUnattempted = ViewBindings.findChildViewById(rootView, id);
      if (tvUnattempted == null) {
        break missingId;
      }

      id = R.id.rlAttempted;
      RelativeLayout rlAttempted = ViewBindings.findChildViewById(rootView, id);
      if (rlAttempted == null) {
        break missingId;
      }

      id = R.id.tvAttempted;
      TextView tvAttempted = ViewBindings.findChildViewById(rootView, id);
      if (tvAttempted == null) {
        break missingId;
      }

      id = R.id.lrMainContent;
      View lrMainContent = ViewBindings.findChildViewById(rootView, id);
      if (lrMainContent == null) {
        break missingId;
      }

      id = R.id.cvOtherOptions;
      CardView cvOtherOptions = ViewBindings.findChildViewById(rootView, id);
      if (cvOtherOptions == null) {
        break missingId;
      }

      // The id is written reattempt_test while the field is reattemptTest; renaming the id in the
      // layout means changing this line.
      id = R.id.reattempt_test;
      View reattemptTestView = ViewBindings.findChildViewById(rootView, id);
      if (reattemptTestView == null) {
        break missingId;
      }
      // Wrapped right after its null check, like llPlaceHolder.
      BottomSheetPlannerBinding reattemptTest = BottomSheetPlannerBinding.bind(reattemptTestView);

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.cvDynamicTestOthers;
      CardView cvDynamicTestOthers = ViewBindings.findChildViewById(rootView, id);
      if (cvDynamicTestOthers == null) {
        break missingId;
      }

      id = R.id.cvMarkedForReview;
      CardView cvMarkedForReview = ViewBindings.findChildViewById(rootView, id);
      if (cvMarkedForReview == null) {
        break missingId;
      }

      id = R.id.tvVIewMore;
      TextView tvVIewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvVIewMore == null) {
        break missingId;
      }

      id = R.id.cvPracticeNdRevise;
      CardView cvPracticeNdRevise = ViewBindings.findChildViewById(rootView, id);
      if (cvPracticeNdRevise == null) {
        break missingId;
      }

      id = R.id.tvAddExamTitle;
      TextView tvAddExamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddExamTitle == null) {
        break missingId;
      }

      id = R.id.ivAddExam;
      ImageView ivAddExam = ViewBindings.findChildViewById(rootView, id);
      if (ivAddExam == null) {
        break missingId;
      }

      id = R.id.llBanner;
      View llBannerView = ViewBindings.findChildViewById(rootView, id);
      if (llBannerView == null) {
        break missingId;
      }
      // Same pattern as llPlaceHolder: check the included view, then bind it before going on.
      TopicCardBinding llBanner = TopicCardBinding.bind(llBannerView);

      id = R.id.rvCourseCategories;
      RecyclerView rvCourseCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseCategories == null) {
        break missingId;
      }

      id = R.id.cvAddExam;
      CardView cvAddExam = ViewBindings.findChildViewById(rootView, id);
      if (cvAddExam == null) {
        break missingId;
      }

      id = R.id.tvAddExam;
      TextView tvAddExam = ViewBindings.findChildViewById(rootView, id);
      if (tvAddExam == null) {
        break missingId;
      }

      id = R.id.nodataView;
      View nodataViewView = ViewBindings.findChildViewById(rootView, id);
      if (nodataViewView == null) {
        break missingId;
      }
      // nodataView becomes a NoDataLayoutBinding here, before actionButton and the later ids are
      // checked.
      NoDataLayoutBinding nodataView = NoDataLayoutBinding.bind(nodataViewView);

      id = R.id.actionButton;
      // Looked up as a plain View; the TextView cast happens in the constructor, so a non-TextView
      // passes this check and fails there.
      View actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cvViewPlans;
      CardView cvViewPlans = ViewBindings.findChildViewById(rootView, id);
      if (cvViewPlans == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.overlayBackground;
      View overlayBackground = ViewBindings.findChildViewById(rootView, id);
      if (overlayBackground == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.rvCourses;
      RecyclerView rvCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvCourses == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.showMoreView;
      View showMoreView = ViewBindings.findChildViewById(rootView, id);
      if (showMoreView == null) {
        break missingId;
      }

      id = R.id.tvViewPlans;
      TextView tvViewPlans = ViewBindings.findChildViewById(rootView, id);
      if (tvViewPlans == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups succeed; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new FragmentUnattemptedTestBinding((LinearLayout) rootView, tvQuotes, lvCourses, llPlaceHolder, mRecyclerView, nsvScroller, tvUnattempted, rlAttempted, tvAttempted, lrMainContent, cvOtherOptions, reattemptTest, vTop, cvDynamicTestOthers, cvMarkedForReview, tvVIewMore, cvPracticeNdRevise, tvAddExamTitle, ivAddExam, llBanner, rvCourseCategories, cvAddExam, tvAddExam, nodataView, actionButton, contentLayout, cvViewPlans, loadingView, overlayBackground, overlayView, rvCourses, shimmerLayout, showMoreView, tvViewPlans, viewShadow);
    }
    // Reached only through a break; getResourceName turns the id of the failed lookup into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
