/*
 * Binds either of two layouts: a RelativeLayout card with an image, two texts and a CardView, or a
 * ConstraintLayout with five LinearLayout rows. Each constructor fills its own fields, sets the
 * other variant's fields to null, and stores the caller's variantId unchanged. animLottieView is
 * looked up from the root in both cases rather than passed in.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

import com.valmerix.R;

public final class CourseItemBinding implements ViewBinding {
  public final View rootView;

  public final LottieAnimationView handAnimationView;

  public final RoundedImageView ivCourseImage;

  public final CardView llMain;

  public final TextView tvCourseHead;

  public final TextView tvTitle;

  public final LinearLayout llChangePassword;

  public final LinearLayout tvChangeLanguage;

  public final LinearLayout tvDarkMode;

  public final LinearLayout tvLogout;

  public final LinearLayout tvUpgradeToInfinity;

  public final View animLottieView;

  /**
   * Stored as given. No code here relates its value to the constructor that was chosen, so readers
   * should also null-check the fields they use.
   */
  public final int variantId;

  /**
   * Card variant: the five row fields are all set to null.
   */
  public CourseItemBinding(RelativeLayout rootView, LottieAnimationView handAnimationView, RoundedImageView ivCourseImage, CardView llMain, TextView tvCourseHead, TextView tvTitle, int variantId) {
    this.rootView = rootView;
    this.handAnimationView = handAnimationView;
    this.ivCourseImage = ivCourseImage;
    this.llMain = llMain;
    this.tvCourseHead = tvCourseHead;
    this.tvTitle = tvTitle;
    this.variantId = variantId;
    this.llChangePassword = null;
    this.tvChangeLanguage = null;
    this.tvDarkMode = null;
    this.tvLogout = null;
    this.tvUpgradeToInfinity = null;
    // findViewById also matches the root itself and returns null when the ID is absent, so
    // animLottieView may be null in either variant.
    this.animLottieView = rootView.findViewById(R.id.animLottieView);
  }

  /**
   * Row variant: the five row parameters are stored as LinearLayouts even where their names start
   * with tv. The card fields are set to null.
   */
  public CourseItemBinding(ConstraintLayout rootView, LinearLayout llChangePassword, LinearLayout tvChangeLanguage, LinearLayout tvDarkMode, LinearLayout tvLogout, LinearLayout tvUpgradeToInfinity, int variantId) {
    this.rootView = rootView;
    this.llChangePassword = llChangePassword;
    this.tvChangeLanguage = tvChangeLanguage;
    this.tvDarkMode = tvDarkMode;
    this.tvLogout = tvLogout;
    this.tvUpgradeToInfinity = tvUpgradeToInfinity;
    this.variantId = variantId;
    this.handAnimationView = null;
    this.ivCourseImage = null;
    this.llMain = null;
    this.tvCourseHead = null;
    this.tvTitle = null;
    this.animLottieView = rootView.findViewById(R.id.animLottieView);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
