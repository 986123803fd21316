/*
 * Holds view references for two layouts behind one type. Variant 0 is a ScrollView-rooted banner
 * built by bind; variant 1 is CardView-rooted and built only through its constructor. The shared
 * fields change meaning with variantId, so callers must check it before casting. Both constructors
 * also search the root for ivArrow and rvSubCourses after every other field is set, because that
 * search goes through getRoot.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class InfinityBannerBinding implements ViewBinding {
  // Selects which of the shared layouts this binding holds; decides the root view.
  public final int variantId;
  /**
   * Typed FrameLayout because ScrollView and CardView both extend it, so either root fits; getRoot
   * casts it back by variantId.
   */
  public final FrameLayout rootView;

  public final ImageView bannerImage;

  /**
   * A RelativeLayout in variant 0 and a RecyclerView in variant 1; both are ViewGroups.
   */
  public final ViewGroup bannerLayout;

  /**
   * Same object as rootView in variant 0; a ConstraintLayout in variant 1.
   */
  public final ViewGroup scrollView;

  public final TextView laterText;

  public final TextView mainText;

  public final TextView subText;
    /**
     * ivArrow and rvSubCourses are found, not passed in: each is null when absent, and assignment
     * throws ClassCastException when the found view has another type.
     */
    public final ImageView ivArrow;
    public final RecyclerView rvSubCourses;

  public InfinityBannerBinding(ScrollView rootView, ImageView ivInfinityImage,
      RelativeLayout rlInfinityBanner, ScrollView scrollView, TextView tvLater,
      TextView tvMainText, TextView tvSubText) {
    this.variantId = 0;
    this.rootView = rootView;
    this.bannerImage = ivInfinityImage;
    this.bannerLayout = rlInfinityBanner;

    this.scrollView = scrollView;

    this.laterText = tvLater;

    this.mainText = tvMainText;

    this.subText = tvSubText;
    // These lookups stay last because getRoot reads variantId and rootView, which hold default
    // values until assigned.
    this.ivArrow = ViewBindings.findChildViewById(getRoot(), R.id.ivArrow);
    this.rvSubCourses = ViewBindings.findChildViewById(getRoot(), R.id.rvSubCourses);
  }

  public InfinityBannerBinding(CardView rootView, ConstraintLayout nestedScrollView,
      ImageView cvCloseIcon, RecyclerView stickyNotesRecycler, TextView msfFlag,
      TextView redeemStickyNotesMove, TextView repsptCodeTv) {
    this.variantId = 1;
    this.rootView = rootView;

    this.scrollView = nestedScrollView;

    this.bannerImage = cvCloseIcon;

    this.bannerLayout = stickyNotesRecycler;

    this.laterText = msfFlag;

    this.mainText = redeemStickyNotesMove;

    this.subText = repsptCodeTv;
    this.ivArrow = ViewBindings.findChildViewById(getRoot(), R.id.ivArrow);
    this.rvSubCourses = ViewBindings.findChildViewById(getRoot(), R.id.rvSubCourses);
  }

  @Override
  public final View getRoot() {
    switch (this.variantId) {
      case 0:
        return (ScrollView) rootView;
      default:
        return (CardView) rootView;
    }
  }

  public static InfinityBannerBinding bind(View view) {
    // Wraps a tree the caller already inflated; nothing is inflated or attached here.
    int id = R.id.ivInfinityImage;
    ImageView ivInfinityImage = (ImageView) ViewBindings.findChildViewById(view, id);
    if (ivInfinityImage != null) {
      id = R.id.rlInfinityBanner;
      RelativeLayout rlInfinityBanner = (RelativeLayout) ViewBindings.findChildViewById(view, id);
      if (rlInfinityBanner != null) {
        // The cast sits after two lookups: if either view is absent, the NullPointerException
        // comes first; a non-ScrollView root throws ClassCastException only after both are found.
        ScrollView scrollView = (ScrollView) view;
        // tvGetInfinityBanner must be present for bind to succeed.
        id = R.id.tvGetInfinityBanner;
        TextView tvGetInfinityBanner = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvGetInfinityBanner != null) {
          id = R.id.tvLater;
          TextView tvLater = (TextView) ViewBindings.findChildViewById(view, id);
          if (tvLater != null) {
            id = R.id.tvMainText;
            TextView tvMainText = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvMainText != null) {
              id = R.id.tvSubText;
              TextView tvSubText = (TextView) ViewBindings.findChildViewById(view, id);
              if (tvSubText != null) {
                // The same ScrollView is passed twice, becoming both rootView and scrollView.
                return new InfinityBannerBinding(scrollView, ivInfinityImage, rlInfinityBanner,
                    scrollView, tvLater, tvMainText, tvSubText);
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; e.g. with tvLater absent, id is R.id.tvLater and
    // getResourceName gives its package:type/entry name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
