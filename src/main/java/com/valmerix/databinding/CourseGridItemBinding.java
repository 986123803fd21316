/*
 * Holds the views of one of two unrelated item layouts in a single binding. The first constructor
 * takes a ConstraintLayout root with question-row views; the second takes a RelativeLayout root
 * with course-card views. Each constructor fills its own set of fields and sets every field of the
 * other set to null, so a caller must know which layout it holds before reading a field. Both
 * constructors look up rlCourseItem and handAnimationView from the root, and either can end up
 * null. Instances are built only through the two public constructors.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

import com.valmerix.R;

public final class CourseGridItemBinding implements ViewBinding {
  /**
   * Declared as View because it holds either a ConstraintLayout or a RelativeLayout, depending on
   * the constructor used.
   */
  public final View rootView;

  public final View divider;

  public final View divider2;

  public final ImageView ivArrowDown;

  public final ImageView ivMarkForReview;

  public final ConstraintLayout constraintLayout;

  public final TextView tvQlevel;

  public final TextView tvQuestion;

  public final TextView tvQuestionNumber;

  public final TextView tvQuestionState;

  public final TextView tvTimeTaken;

  public final View vSeparator;

  public final LottieAnimationView animationView;

  public final RoundedImageView ivCourseImage;

  public final LinearLayout llLetsStart;

  public final LinearLayout llMain;

  public final LinearLayout llProgressLayout;

  public final ProgressBar pbCourseProgress;

  /**
   * In the first constructor this is the same object as rootView. In the second it is a separate
   * RelativeLayout passed in by the caller.
   */
  public final ViewGroup root;

  public final TextView tvCourseHead;

  public final TextView tvLetsStart;

  public final TextView tvProgress;

  public final TextView tvTitle;

  public final RelativeLayout rlCourseItem;
    /**
     * Filled by a lookup in both constructors rather than passed in, so it is null whenever the
     * layout has no view with this ID.
     */
    public final LottieAnimationView handAnimationView;

  /**
   * Question-row variant: every course-card field except root is set to null.
   */
  public CourseGridItemBinding(ConstraintLayout rootView, View divider, View divider2, ImageView ivArrowDown, ImageView ivMarkForReview, ConstraintLayout constraintLayout, TextView tvQlevel, TextView tvQuestion, TextView tvQuestionNumber, TextView tvQuestionState, TextView tvTimeTaken, View vSeparator) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider2 = divider2;
    this.ivArrowDown = ivArrowDown;
    this.ivMarkForReview = ivMarkForReview;
    this.constraintLayout = constraintLayout;
    this.tvQlevel = tvQlevel;
    this.tvQuestion = tvQuestion;
    this.tvQuestionNumber = tvQuestionNumber;
    this.tvQuestionState = tvQuestionState;
    this.tvTimeTaken = tvTimeTaken;
    this.vSeparator = vSeparator;
    this.animationView = null;
    this.ivCourseImage = null;
    this.llLetsStart = null;
    this.llMain = null;
    this.llProgressLayout = null;
    this.pbCourseProgress = null;
    this.root = rootView;
    this.tvCourseHead = null;
    this.tvLetsStart = null;
    this.tvProgress = null;
    this.tvTitle = null;
    // findViewById searches the root itself and its descendants, and returns null when no view has
    // this ID.
    this.rlCourseItem = rootView.findViewById(R.id.rlCourseItem);
    // getRoot already returns the rootView assigned first in this constructor. Unlike findViewById
    // above, this lookup searches only the root's descendants, not the root itself.
    this.handAnimationView = ViewBindings.findChildViewById(getRoot(), R.id.handAnimationView);
  }

  /**
   * Course-card variant: rootView and root are both RelativeLayouts and may or may not be the same
   * view. All question-row fields are set to null.
   */
  public CourseGridItemBinding(RelativeLayout rootView, LottieAnimationView animationView, RoundedImageView ivCourseImage, LinearLayout llLetsStart, LinearLayout llMain, LinearLayout llProgressLayout, ProgressBar pbCourseProgress, RelativeLayout root, TextView tvCourseHead, TextView tvLetsStart, TextView tvProgress, TextView tvTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.ivCourseImage = ivCourseImage;
    this.llLetsStart = llLetsStart;
    this.llMain = llMain;
    this.llProgressLayout = llProgressLayout;
    this.pbCourseProgress = pbCourseProgress;
    this.root = root;
    this.tvCourseHead = tvCourseHead;
    this.tvLetsStart = tvLetsStart;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.divider = null;
    this.divider2 = null;
    this.ivArrowDown = null;
    this.ivMarkForReview = null;
    this.constraintLayout = null;
    this.tvQlevel = null;
    this.tvQuestion = null;
    this.tvQuestionNumber = null;
    this.tvQuestionState = null;
    this.tvTimeTaken = null;
    this.vSeparator = null;
    // The same two lookups as in the first constructor, so both fields may be null here too.
    this.rlCourseItem = rootView.findViewById(R.id.rlCourseItem);
    this.handAnimationView = ViewBindings.findChildViewById(getRoot(), R.id.handAnimationView);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
