package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.valmerix.activity.NonSwipeableViewPager;

import com.valmerix.R;

public final class BannerUpgradeClassBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View line;

  public final ConstraintLayout lrPreviousNext;

  public final TextView tvNext1;

  public final NonSwipeableViewPager viewPager;

  public final TextView nextButton;

  public final TextView actionButton;

  public final View questionPager;

  public BannerUpgradeClassBinding(ConstraintLayout rootView, View line, ConstraintLayout lrPreviousNext, TextView tvNext1, NonSwipeableViewPager viewPager) {
    this.rootView = rootView;
    this.line = line;
    this.lrPreviousNext = lrPreviousNext;
    this.tvNext1 = tvNext1;
    this.viewPager = viewPager;
    this.nextButton = rootView.findViewById(R.id.nextButton);
    this.actionButton = rootView.findViewById(R.id.actionButton);
    this.questionPager = rootView.findViewById(R.id.questionPager);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
