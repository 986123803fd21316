/*
 * Holds the views of a study item card whose root is a CardView. It is filled only through its
 * public constructor, which stores each argument as given, with no lookup and no null check.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valmerix.util.LatoRegularText;


public final class ItemChildstudyBinding implements ViewBinding {
  public final CardView rootView;

  public final RoundedImageView ivTest;

  public final ImageView ivTestIcon;

  public final CardView view;

  public final RelativeLayout rlImgIcon;

  public final RelativeLayout rlVidIcon;

  public final TextView tvQuizTitle;

  public final LatoRegularText tvTotalQuestion;

  public final LatoRegularText tvTotalTime;

  public final View vDivider;

  public final CardView cardView;

  /**
   * Arguments are taken by position and must follow the parameter order; a null argument simply
   * leaves that field null.
   */
  public ItemChildstudyBinding(CardView rootView, RoundedImageView ivTest, ImageView ivTestIcon, CardView view, RelativeLayout rlImgIcon, RelativeLayout rlVidIcon, TextView tvQuizTitle, LatoRegularText tvTotalQuestion, LatoRegularText tvTotalTime, View vDivider) {
    this.rootView = rootView;
    this.ivTest = ivTest;
    this.ivTestIcon = ivTestIcon;
    this.view = view;
    this.rlImgIcon = rlImgIcon;
    this.rlVidIcon = rlVidIcon;
    this.tvQuizTitle = tvQuizTitle;
    this.tvTotalQuestion = tvTotalQuestion;
    this.tvTotalTime = tvTotalTime;
    this.vDivider = vDivider;
    // cardView is the same object as view, not a separate lookup, so changes made through either
    // field affect one view.
    this.cardView = view;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }
}
