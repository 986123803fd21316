/*
 * Holds references to a NestedScrollView root and fourteen child views: six CardViews, a
 * LinearLayout and seven TextViews. There is no bind or inflate, so whoever calls the public
 * constructor must find each view and pass them in the declared order. Nothing here checks the
 * arguments for null or for type.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class InternationalOptionsBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final CardView cvCard;

  public final CardView cvNetBanking;

  public final CardView cvOtherPaymentOption;

  public final CardView cvPaypal;

  public final CardView cvStripe;

  public final CardView cvUPI;

  public final LinearLayout llOtherOptions;

  public final TextView tvAdditionalDiscount;

  public final TextView tvAdditionalDiscountLabel;

  public final TextView tvCurrency;

  public final TextView tvOfferDiscount;

  public final TextView tvOtherOptions;

  public final TextView tvPackagePrice;

  public final TextView tvTotal;

  /**
   * The arguments are positional and many share a type, so swapping two CardViews or two TextViews
   * still compiles and wires the wrong view.
   */
  public InternationalOptionsBinding(NestedScrollView rootView, CardView cvCard, CardView cvNetBanking, CardView cvOtherPaymentOption, CardView cvPaypal, CardView cvStripe, CardView cvUPI, LinearLayout llOtherOptions, TextView tvAdditionalDiscount, TextView tvAdditionalDiscountLabel, TextView tvCurrency, TextView tvOfferDiscount, TextView tvOtherOptions, TextView tvPackagePrice, TextView tvTotal) {
    this.rootView = rootView;
    this.cvCard = cvCard;
    this.cvNetBanking = cvNetBanking;
    this.cvOtherPaymentOption = cvOtherPaymentOption;
    this.cvPaypal = cvPaypal;
    this.cvStripe = cvStripe;
    this.cvUPI = cvUPI;
    this.llOtherOptions = llOtherOptions;
    this.tvAdditionalDiscount = tvAdditionalDiscount;
    this.tvAdditionalDiscountLabel = tvAdditionalDiscountLabel;
    this.tvCurrency = tvCurrency;
    this.tvOfferDiscount = tvOfferDiscount;
    this.tvOtherOptions = tvOtherOptions;
    this.tvPackagePrice = tvPackagePrice;
    this.tvTotal = tvTotal;
  }

  /**
   * The root is a NestedScrollView, so getRoot's return type narrows to it, and callers can scroll
   * it without a cast.
   */
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}
