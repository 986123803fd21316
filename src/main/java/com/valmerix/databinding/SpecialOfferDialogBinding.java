/*
 * Binds the special-offer dialog layout in one of two shapes, recorded in bindingType. inflate
 * first looks for a FragmentContainerView under container and a view under tvTimer. When both
 * exist it builds type 0 through the ToolbarBinding constructor; otherwise it requires seven ids
 * for the card-based type 1 and throws naming the first one missing. Each constructor also binds a
 * placeholder view with NoInternetBinding when that id is present.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class SpecialOfferDialogBinding implements ViewBinding {
  // Tells which of the two layouts this binding was built for.
  public final int bindingType;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvClaimOfferText;

  @NonNull
  public final TextView tvOfferDiscount;

  @NonNull
  public final TextView tvOfferHeading;

  /**
   * A TextView in type 1. In type 0 it is a ToolbarBinding or an IncludedLayoutBinding, depending
   * on the constructor.
   */
  public final Object tvTimer;

  /**
   * A TextView in type 1; in type 0 a ProgressBar, which may be null.
   */
  public final View tvUerName;

  /**
   * A TextView in type 1; in type 0 a NoInternetBinding2 or null.
   */
  public final Object tvUpgradeInfitnity;
    /**
     * Null whenever no view with the placeholder id exists under the root.
     */
    public final NoInternetBinding placeholder;
    /**
     * Set only in type 0; this constructor leaves it null in type 1.
     */
    public final ProgressBar tvUserName;

  /**
   * The claim-offer CardView arrives as container. It fits the FrameLayout field because CardView
   * extends FrameLayout.
   */
  public SpecialOfferDialogBinding(@NonNull LinearLayout root, @NonNull CardView container,
      @NonNull TextView tvClaimOfferText, @NonNull TextView tvOfferDiscount,
      @NonNull TextView tvOfferHeading, @NonNull TextView tvTimer, @NonNull TextView tvUerName,
      @NonNull TextView tvUpgradeInfitnity) {
    this.bindingType = 1;
    this.root = root;
    this.container = container;
    this.tvClaimOfferText = tvClaimOfferText;
    this.tvOfferDiscount = tvOfferDiscount;
    this.tvOfferHeading = tvOfferHeading;
    this.tvTimer = tvTimer;
    this.tvUerName = tvUerName;
    this.tvUpgradeInfitnity = tvUpgradeInfitnity;
    // root is already assigned here, so getRoot() returns the real root for the lookup.
    View placeholderView = ViewBindings.findChildViewById(getRoot(), R.id.placeholder);
    this.placeholder = placeholderView != null ? NoInternetBinding.bind(placeholderView) : null;
    this.tvUserName = null;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Both branches return the same root, so bindingType does not change the result.
    switch (bindingType) {
      case 0:
        return root;
      default:
        return root;
    }
  }

  @NonNull
  public static SpecialOfferDialogBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_special_offer, null, false);
    // The layout is the gifting screen's (SubscriptionInfinityScreen, type 0): toolbar, steps,
    // step progress bar and nav host.
    FragmentContainerView screenHost = ViewBindings.findChildViewById(rootView, R.id.container);
    // The view under tvTimer is treated as the included toolbar's root and is wrapped by
    // ToolbarBinding.bind.
    View toolbarView = ViewBindings.findChildViewById(rootView, R.id.tvTimer);
    // Both must be non-null to choose type 0. The progress bar and the three text views are not
    // required and are passed as null when absent. A view under container that is not a
    // FragmentContainerView throws ClassCastException at the assignment above rather than falling
    // back.
    if (screenHost != null && toolbarView != null) {
      return new SpecialOfferDialogBinding((LinearLayout) rootView, screenHost, ToolbarBinding.bind(toolbarView),
          (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.tvUserName),
          (TextView) ViewBindings.findChildViewById(rootView, R.id.tvClamOfferTxt),
          (TextView) ViewBindings.findChildViewById(rootView, R.id.tvOfferDiscount),
          (TextView) ViewBindings.findChildViewById(rootView, R.id.tvOfferHeading));
    }
    // Reached when the type 0 probe fails. id records the last lookup so that the throw can name
    // the missing view.
    int id;
    missingId: {
      id = R.id.cvClaimOffer;
      CardView cvClaimOffer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvClaimOffer == null) {
        break missingId;
      }

      id = R.id.tvClamOfferTxt;
      TextView tvClamOfferTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClamOfferTxt == null) {
        break missingId;
      }

      id = R.id.tvOfferDiscount;
      TextView tvOfferDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOfferDiscount == null) {
        break missingId;
      }

      id = R.id.tvOfferHeading;
      TextView tvOfferHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOfferHeading == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvUerName;
      TextView tvUerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUerName == null) {
        break missingId;
      }

      id = R.id.tvUpgradeInfitnity;
      TextView tvUpgradeInfitnity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeInfitnity == null) {
        break missingId;
      }

      // cvClaimOffer fills the container slot and tvClamOfferTxt fills the tvClaimOfferText slot
      // of the type 1 constructor.
      return new SpecialOfferDialogBinding((LinearLayout) rootView, cvClaimOffer,
          tvClamOfferTxt, tvOfferDiscount, tvOfferHeading, tvTimer, tvUerName, tvUpgradeInfitnity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * This type 0 form stores tvUerName in both the View-typed tvUerName field and the
   * ProgressBar-typed tvUserName field.
   */
  public SpecialOfferDialogBinding(@NonNull LinearLayout root,
      @NonNull FragmentContainerView container, IncludedLayoutBinding tvTimer,
      ProgressBar tvUerName, NoInternetBinding2 tvUpgradeInfitnity,
      @NonNull TextView tvClaimOfferText, @NonNull TextView tvOfferDiscount,
      @NonNull TextView tvOfferHeading) {
    this.bindingType = 0;
    this.root = root;
    this.container = container;
    this.tvTimer = tvTimer;
    this.tvUerName = tvUerName;
    this.tvUpgradeInfitnity = tvUpgradeInfitnity;
    this.tvClaimOfferText = tvClaimOfferText;
    this.tvOfferDiscount = tvOfferDiscount;
    this.tvOfferHeading = tvOfferHeading;
    View placeholderView = ViewBindings.findChildViewById(getRoot(), R.id.placeholder);
    this.placeholder = placeholderView != null ? NoInternetBinding.bind(placeholderView) : null;
    this.tvUserName = tvUerName;
  }

  /** Type 0 as the gifting screen reads it: tvTimer holds the included toolbar's ToolbarBinding. */
  public SpecialOfferDialogBinding(@NonNull LinearLayout root, @NonNull FragmentContainerView container,
      ToolbarBinding tvTimer, ProgressBar progress, @NonNull TextView tvClaimOfferText,
      @NonNull TextView tvOfferDiscount, @NonNull TextView tvOfferHeading) {
    // tvUpgradeInfitnity stays null in this form, so readers of type 0 must allow for null there.
    this.bindingType = 0;
    this.root = root;
    this.container = container;
    this.tvTimer = tvTimer;
    this.tvUerName = progress;
    this.tvUpgradeInfitnity = null;
    this.tvClaimOfferText = tvClaimOfferText;
    this.tvOfferDiscount = tvOfferDiscount;
    this.tvOfferHeading = tvOfferHeading;
    // Searches under the root parameter directly. getRoot() returns that same object, so the
    // result matches the other constructors.
    View placeholderView = ViewBindings.findChildViewById(root, R.id.placeholder);
    this.placeholder = placeholderView != null ? NoInternetBinding.bind(placeholderView) : null;
    this.tvUserName = progress;
  }
}
