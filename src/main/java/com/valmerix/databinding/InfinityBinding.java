package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class InfinityBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final CardView cvInfinityBanner;

  public final ImageView ivLogo;

  public final TextView tvAdMainText;

  public final TextView tvAdSubText;

  public final TextView tvTimer;

  public InfinityBinding(LinearLayout rootView, CardView cvInfinityBanner, ImageView ivLogo, TextView tvAdMainText, TextView tvAdSubText, TextView tvTimer) {
    this.rootView = rootView;
    this.cvInfinityBanner = cvInfinityBanner;
    this.ivLogo = ivLogo;
    this.tvAdMainText = tvAdMainText;
    this.tvAdSubText = tvAdSubText;
    this.tvTimer = tvTimer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
