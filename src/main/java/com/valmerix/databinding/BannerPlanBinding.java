/*
 * Holds a CardView and eleven child views handed to it by the caller. There is no bind or inflate
 * and no null check, so each field holds exactly what the constructor was given, null included,
 * and getRoot returns the card.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class BannerPlanBinding implements ViewBinding {
  public final CardView rootView;

  public final TextView amountDeducted;

  public final TextView applyText;

  public final TextView buyNow;

  public final TextView categorySel;

  public final TextView couponApplied;

  /**
   * The same type as the root, but a separate view passed in on its own.
   */
  public final CardView couponTab;

  public final TextView finalPrice;

  public final ImageView imageView;

  public final TextView initialPrice;

  public final TextView textView;

  public final TextView viewPlans;

  /**
   * Arguments are matched by position, and most are TextView, so two swapped arguments compile but
   * point fields at the wrong widgets.
   */
  public BannerPlanBinding(CardView rootView, TextView amountDeducted, TextView applyText, TextView buyNow, TextView categorySel, TextView couponApplied, CardView couponTab, TextView finalPrice, ImageView imageView, TextView initialPrice, TextView textView, TextView viewPlans) {
    this.rootView = rootView;
    this.amountDeducted = amountDeducted;
    this.applyText = applyText;
    this.buyNow = buyNow;
    this.categorySel = categorySel;
    this.couponApplied = couponApplied;
    this.couponTab = couponTab;
    this.finalPrice = finalPrice;
    this.imageView = imageView;
    this.initialPrice = initialPrice;
    this.textView = textView;
    this.viewPlans = viewPlans;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }
}
