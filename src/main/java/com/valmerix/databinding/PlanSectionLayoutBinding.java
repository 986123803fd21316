/*
 * Binds plan_section_layout under a LinearLayout root with fourteen required views. They include
 * text views, LinearLayout blocks for buying, plans, purchase, details and gift content, two views
 * typed only as View, a moreDivider view and a featuresRecyclerView. bind searches for the views
 * in declaration order and hands them to a private constructor that only stores them. It throws a
 * NullPointerException naming the first view not found, so every returned binding has all fourteen
 * fields filled.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class PlanSectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activeUsersText;

  @NonNull
  public final LinearLayout buyLayout;

  @NonNull
  public final LinearLayout infinityLayout;

  @NonNull
  public final LinearLayout bundleLayout;

  /**
   * Typed as plain View, like infinityBenefits and moreDivider, so whatever widget carries this id
   * is accepted without a type check beyond View.
   */
  @NonNull
  public final View infinityDetails;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final View infinityBenefits;

  @NonNull
  public final LinearLayout plansLayout;

  @NonNull
  public final LinearLayout purchaseLayout;

  @NonNull
  public final TextView giftTitleText;

  @NonNull
  public final LinearLayout giftInfinityLayout;

  @NonNull
  public final RecyclerView featuresRecyclerView;

  @NonNull
  public final TextView viewMoreText;

  @NonNull
  public final View moreDivider;

  /**
   * The constructor performs no lookups or checks of its own. Its argument order must match the
   * order in which bind passes the views, since several parameters share a type and a swap would
   * still compile.
   */
  private PlanSectionLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView activeUsersText, @NonNull LinearLayout buyLayout, @NonNull LinearLayout infinityLayout, @NonNull LinearLayout bundleLayout, @NonNull View infinityDetails, @NonNull LinearLayout detailsLayout, @NonNull View infinityBenefits, @NonNull LinearLayout plansLayout, @NonNull LinearLayout purchaseLayout, @NonNull TextView giftTitleText, @NonNull LinearLayout giftInfinityLayout, @NonNull RecyclerView featuresRecyclerView, @NonNull TextView viewMoreText, @NonNull View moreDivider) {
    this.rootView = rootView;
    this.activeUsersText = activeUsersText;
    this.buyLayout = buyLayout;
    this.infinityLayout = infinityLayout;
    this.bundleLayout = bundleLayout;
    this.infinityDetails = infinityDetails;
    this.detailsLayout = detailsLayout;
    this.infinityBenefits = infinityBenefits;
    this.plansLayout = plansLayout;
    this.purchaseLayout = purchaseLayout;
    this.giftTitleText = giftTitleText;
    this.giftInfinityLayout = giftInfinityLayout;
    this.featuresRecyclerView = featuresRecyclerView;
    this.viewMoreText = viewMoreText;
    this.moreDivider = moreDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanSectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and the view is attached afterwards only when asked. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.plan_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanSectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The checks run from activeUsersText through moreDivider in declaration order. id is
    // reassigned before every search, so a break leaves it pointing at the missing view that the
    // error message names.
    missingId: {
      id = R.id.activeUsersText;
      TextView activeUsersText = ViewBindings.findChildViewById(rootView, id);
      if (activeUsersText == null) {
        break missingId;
      }

      id = R.id.buyLayout;
      LinearLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.infinityLayout;
      LinearLayout infinityLayout = ViewBindings.findChildViewById(rootView, id);
      if (infinityLayout == null) {
        break missingId;
      }

      id = R.id.bundleLayout;
      LinearLayout bundleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bundleLayout == null) {
        break missingId;
      }

      id = R.id.infinityDetails;
      View infinityDetails = ViewBindings.findChildViewById(rootView, id);
      if (infinityDetails == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.infinityBenefits;
      View infinityBenefits = ViewBindings.findChildViewById(rootView, id);
      if (infinityBenefits == null) {
        break missingId;
      }

      id = R.id.plansLayout;
      LinearLayout plansLayout = ViewBindings.findChildViewById(rootView, id);
      if (plansLayout == null) {
        break missingId;
      }

      id = R.id.purchaseLayout;
      LinearLayout purchaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseLayout == null) {
        break missingId;
      }

      id = R.id.giftTitleText;
      TextView giftTitleText = ViewBindings.findChildViewById(rootView, id);
      if (giftTitleText == null) {
        break missingId;
      }

      id = R.id.giftInfinityLayout;
      LinearLayout giftInfinityLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftInfinityLayout == null) {
        break missingId;
      }

      id = R.id.featuresRecyclerView;
      // The RecyclerView type comes from the declared local, so a view with this id that is not a
      // RecyclerView throws ClassCastException here rather than being reported as missing.
      RecyclerView featuresRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (featuresRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewMoreText;
      TextView viewMoreText = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreText == null) {
        break missingId;
      }

      id = R.id.moreDivider;
      View moreDivider = ViewBindings.findChildViewById(rootView, id);
      if (moreDivider == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The root must also be a LinearLayout, or
      // the cast throws ClassCastException.
      return new PlanSectionLayoutBinding((LinearLayout) rootView, activeUsersText, buyLayout, infinityLayout, bundleLayout, infinityDetails, detailsLayout, infinityBenefits, plansLayout, purchaseLayout, giftTitleText, giftInfinityLayout, featuresRecyclerView, viewMoreText, moreDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
