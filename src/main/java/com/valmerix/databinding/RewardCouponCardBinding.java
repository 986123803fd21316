package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.valmerix.IdRes;
import com.payu.gpay.utils.c;

/**
 * Binding with two shapes: the LinearLayout constructor fills a layout-rooted card, and bind fills
 * the card-rooted one, with rootId choosing which root getRoot returns.
 */
public final class RewardCouponCardBinding implements androidx.viewbinding.ViewBinding {

  // 0 when the root is a LinearLayout, 1 when the root is the card
  public final int rootId;

  public final ViewGroup layoutRoot;

  public final ImageView couponImage;

  public final CardView cardRoot;

  public final TextView couponCodeText;

  public final TextView earnText;

  public final TextView learnEarnText;

  /**
   * Typed as View because it holds a trailing TextView in one shape and a RelativeLayout in the
   * other.
   */
  public final View couponCodeLayout;

  /**
   * Nothing in this class calls this constructor; it leaves rootId at 0 so getRoot returns
   * layoutRoot.
   */
  public RewardCouponCardBinding(LinearLayout layoutRoot, ImageView couponImage,
      CardView cardRoot, TextView couponCodeText, TextView earnText, TextView learnEarnText,
      TextView trailingText) {
    this.rootId = 0;
    this.layoutRoot = layoutRoot;
    this.couponImage = couponImage;
    this.cardRoot = cardRoot;
    this.couponCodeText = couponCodeText;
    this.earnText = earnText;
    this.learnEarnText = learnEarnText;
    this.couponCodeLayout = trailingText;
  }

  /**
   * Used by bind: the card is the root and layoutRoot is an inner ConstraintLayout, so layoutRoot
   * is not the root here.
   */
  public RewardCouponCardBinding (CardView rootView, ImageView couponImage,
      ConstraintLayout layoutRoot,  RelativeLayout couponCodeLayout,TextView couponCodeText, TextView earnText, TextView learnEarnText) {

    this.rootId = 1;
    this.cardRoot = rootView;
    this.couponImage = couponImage;
    this.layoutRoot = layoutRoot;
    this.couponCodeLayout = couponCodeLayout;
    this.couponCodeText = couponCodeText;
    this.earnText = earnText;
    this.learnEarnText = learnEarnText;

  }

  @Override
  public final View getRoot() {
    switch (rootId){
     case 0:
       // Only valid when rootId is 0; layoutRoot then always holds the LinearLayout passed in.
       return (LinearLayout) layoutRoot;
     default:
       return cardRoot;
    }
  }

  public static RewardCouponCardBinding bind(View rootView) {
    int id;
    missingId: {
      // The guideline is required to exist but is not stored.
      id = IdRes.glReward;
      Guideline glReward = c.t(id, rootView);
      if (glReward == null) {
        break missingId;
      }

      id = IdRes.ivMoreCoupon;
      ImageView ivMoreCoupon = c.t(id, rootView);
      if (ivMoreCoupon != null) {
        id = IdRes.llToday;
        ConstraintLayout llToday = c.t(id, rootView);
        if (llToday != null) {
          id = IdRes.rlCouponCode;
          RelativeLayout rlCouponCode = c.t(id, rootView);
          if (rlCouponCode != null) {
            id = IdRes.tvBoxCouponCode;
            TextView tvBoxCouponCode = c.t(id, rootView);
            if (tvBoxCouponCode != null) {
              id = IdRes.tvBoxEarn;
              TextView tvBoxEarn = c.t(id, rootView);
              if (tvBoxEarn != null) {
                // The coupon code and coupon label texts are checked for presence only; the stored
                // coupon text is the box text found earlier.
                id = IdRes.tvCouponCode;
                TextView tvCouponCode = c.t(id, rootView);
                if (tvCouponCode == null) {
                  break missingId;
                }

                id = IdRes.tvValmerixCoupon;
                TextView tvValmerixCoupon = c.t(id, rootView);
                if (tvValmerixCoupon == null) {
                  break missingId;
                }

                id = IdRes.tvLearnEarn;
                TextView tvLearnEarn = c.t(id, rootView);
                if (tvLearnEarn != null) {
                  // bind always casts the passed root to CardView, so this method only fits the
                  // card-rooted layout.
                  return new RewardCouponCardBinding((CardView) rootView, ivMoreCoupon, llToday,
                                                     rlCouponCode,tvBoxCouponCode, tvBoxEarn, tvLearnEarn);
                }
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
