/*
 * Holds the views of a course listing screen. There is no bind or inflate method, so callers that
 * already found each view pass them to the constructor. The constructor stores them and exposes
 * rvRecommendedContent a second time as rvCourses. It also looks up five plans-bar views under the
 * root itself without checks, so any of those five may be null. getIvIndicator searches the tree
 * again on every call.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class AllcourseDocVidFragmentBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final CardView cvAddExam;

  public final ImageView ivAddExam;

  public final ImageView ivBlurred;

  /**
   * A nested binding, not a view; callers reach the included layout's views one level down.
   */
  public final ExploreCourseBinding nodataView;

  public final NestedScrollView nsvScroller;

  public final ProgressBar progressBArr;

  public final RecyclerView rvContent;

  public final RecyclerView rvCourseCategories;

  public final RecyclerView rvRecommendedContent;

  public final ShimmerFrameLayout shimmerLayout;

  public final TextView tvAddExam;

  public final TextView tvAddExamTitle;

  public final TextView tvQuotes;

  public final View view2;

  /** The course list, rvRecommendedContent under the name the enrolled-courses callback uses. */
  public final RecyclerView rvCourses;
  /**
   * This and the four fields below come from findViewById in the constructor, which returns null
   * when the id is absent, so check them for null before use.
   */
  public final android.widget.LinearLayout plansBarLayout;

  public final android.widget.FrameLayout plansBarContainer;

  public final CardView plansCard;

  public final TextView plansButton;

  public final View shadowView;

  /**
   * Stores the fifteen passed references without checks, then fills rvCourses and the plans-bar
   * fields itself.
   */
  public AllcourseDocVidFragmentBinding(RelativeLayout rootView, CardView cvAddExam, ImageView ivAddExam, ImageView ivBlurred, ExploreCourseBinding nodataView, NestedScrollView nsvScroller, ProgressBar progressBArr, RecyclerView rvContent, RecyclerView rvCourseCategories, RecyclerView rvRecommendedContent, ShimmerFrameLayout shimmerLayout, TextView tvAddExam, TextView tvAddExamTitle, TextView tvQuotes, View view2) {
    this.rootView = rootView;
    this.cvAddExam = cvAddExam;
    this.ivAddExam = ivAddExam;
    this.ivBlurred = ivBlurred;
    this.nodataView = nodataView;
    this.nsvScroller = nsvScroller;
    this.progressBArr = progressBArr;
    this.rvContent = rvContent;
    this.rvCourseCategories = rvCourseCategories;
    this.rvRecommendedContent = rvRecommendedContent;
    this.shimmerLayout = shimmerLayout;
    this.tvAddExam = tvAddExam;
    this.tvAddExamTitle = tvAddExamTitle;
    this.tvQuotes = tvQuotes;
    this.view2 = view2;
    this.rvCourses = rvRecommendedContent;
    this.plansBarLayout = rootView.findViewById(com.valmerix.R.id.plansBarLayout);
    this.plansBarContainer = rootView.findViewById(com.valmerix.R.id.plansBarContainer);
    this.plansCard = rootView.findViewById(com.valmerix.R.id.plansCard);
    this.plansButton = rootView.findViewById(com.valmerix.R.id.plansButton);
    this.shadowView = rootView.findViewById(com.valmerix.R.id.shadowView);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  // The resume indicator a course row tap hides.
  public ImageView getIvIndicator() {
    // The result is not cached: each call repeats the search and returns null if the layout lacks
    // R.id.ivIndicator.
    return rootView.findViewById(com.valmerix.R.id.ivIndicator);
  }
}
