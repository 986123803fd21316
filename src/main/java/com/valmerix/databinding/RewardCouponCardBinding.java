/*
 * Binds a reward coupon card layout. bind requires eight children, casts the root to CardView and
 * builds the binding through the card constructor. A second constructor takes a LinearLayout root
 * and sets rootId 0, and getRoot uses rootId to return either layoutRoot or cardRoot. Field
 * meaning shifts between the constructors: layoutRoot is the root in one and an inner
 * ConstraintLayout in the other. couponCodeLayout is a TextView in one and a RelativeLayout in the
 * other.
 */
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

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class RewardCouponCardBinding implements androidx.viewbinding.ViewBinding {

  // 0 when the root is a LinearLayout, 1 when the root is the card
  public final int rootId;

  /**
   * The root when rootId is 0; when rootId is 1 it holds the llToday ConstraintLayout from bind.
   */
  public final ViewGroup layoutRoot;

  public final ImageView couponImage;

  /**
   * The root when rootId is 1; the rootId 0 constructor stores it without making it the root.
   */
  public final CardView cardRoot;

  public final TextView couponCodeText;

  public final TextView earnText;

  public final TextView learnEarnText;

  /**
   * Typed View because it receives a TextView from one constructor and a RelativeLayout from the
   * other.
   */
  public final View couponCodeLayout;

  /**
   * The trailingText argument ends up in couponCodeLayout, and getRoot returns layoutRoot in this
   * mode.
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
   * The constructor bind uses; it fixes rootId at 1, so getRoot returns the card.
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
       // This cast cannot fail for rootId 0, because that constructor accepts only a LinearLayout
       // for layoutRoot.
       return (LinearLayout) layoutRoot;
     default:
       // Covers rootId 1.
       return cardRoot;
    }
  }

  public static RewardCouponCardBinding bind(View rootView) {
    int id;
    missingId: {
      // glReward, tvCouponCode and tvValmerixCoupon are checked only for existence; none is
      // stored.
      id = R.id.glReward;
      Guideline glReward = ViewBindings.findChildViewById(rootView, id);
      if (glReward == null) {
        break missingId;
      }

      id = R.id.ivMoreCoupon;
      ImageView ivMoreCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreCoupon != null) {
        id = R.id.llToday;
        ConstraintLayout llToday = ViewBindings.findChildViewById(rootView, id);
        if (llToday != null) {
          id = R.id.rlCouponCode;
          RelativeLayout rlCouponCode = ViewBindings.findChildViewById(rootView, id);
          if (rlCouponCode != null) {
            id = R.id.tvBoxCouponCode;
            TextView tvBoxCouponCode = ViewBindings.findChildViewById(rootView, id);
            if (tvBoxCouponCode != null) {
              id = R.id.tvBoxEarn;
              TextView tvBoxEarn = ViewBindings.findChildViewById(rootView, id);
              if (tvBoxEarn != null) {
                id = R.id.tvCouponCode;
                TextView tvCouponCode = ViewBindings.findChildViewById(rootView, id);
                if (tvCouponCode == null) {
                  break missingId;
                }

                id = R.id.tvValmerixCoupon;
                TextView tvValmerixCoupon = ViewBindings.findChildViewById(rootView, id);
                if (tvValmerixCoupon == null) {
                  break missingId;
                }

                id = R.id.tvLearnEarn;
                TextView tvLearnEarn = ViewBindings.findChildViewById(rootView, id);
                if (tvLearnEarn != null) {
                  // The cast expects a CardView root. tvBoxCouponCode becomes couponCodeText and
                  // tvBoxEarn becomes earnText.
                  return new RewardCouponCardBinding((CardView) rootView, ivMoreCoupon, llToday,
                                                     rlCouponCode,tvBoxCouponCode, tvBoxEarn, tvLearnEarn);
                }
              }
            }
          }
        }
      }
    }
    // id still holds the last id tried, so the message names the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
