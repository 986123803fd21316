/*
 * Binds international_layout: a LinearLayout root that holds three LinearLayout sections, six text
 * views for currency and amounts, five text views named as buttons, and a container view. inflate
 * creates the tree and passes it to bind. bind looks up all fifteen children in a fixed order and
 * builds the holder only when each one is found. getVisibility and setVisibility forward to the
 * root, so callers can show or hide the whole layout through the binding as if it were one view.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class InternationalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three sections are typed LinearLayout, so the generic lookup in bind casts them, and a
   * different widget type at these IDs throws ClassCastException.
   */
  @NonNull
  public final LinearLayout inrCurrencyLayout;

  @NonNull
  public final LinearLayout currencyPickerLayout;

  @NonNull
  public final LinearLayout foreignCurrencyLayout;

  @NonNull
  public final TextView tvTotalCurrency;

  @NonNull
  public final TextView tvActualAmount;

  @NonNull
  public final TextView tvAdditionalDiscountLabel;

  @NonNull
  public final TextView tvAdditionalDiscount;

  @NonNull
  public final TextView tvDiscountPercent;

  @NonNull
  public final TextView tvFinalAmount;

  /**
   * These five controls are typed TextView, so the layout may use a TextView or any subclass such
   * as Button at these IDs. Any other widget type fails in bind with ClassCastException.
   */
  @NonNull
  public final TextView btnShowInr;

  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final TextView btnOtherOptions;

  @NonNull
  public final TextView btnCardOptions;

  @NonNull
  public final TextView btnPaypal;

  /**
   * The type is plain View, so any widget type at R.id.container binds without a cast failure.
   */
  @NonNull
  public final View container;

  private InternationalLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout inrCurrencyLayout, @NonNull LinearLayout currencyPickerLayout, @NonNull LinearLayout foreignCurrencyLayout, @NonNull TextView tvTotalCurrency, @NonNull TextView tvActualAmount, @NonNull TextView tvAdditionalDiscountLabel, @NonNull TextView tvAdditionalDiscount, @NonNull TextView tvDiscountPercent, @NonNull TextView tvFinalAmount, @NonNull TextView btnShowInr, @NonNull TextView btnDismiss, @NonNull TextView btnOtherOptions, @NonNull TextView btnCardOptions, @NonNull TextView btnPaypal, @NonNull View container) {
    this.rootView = rootView;
    this.inrCurrencyLayout = inrCurrencyLayout;
    this.currencyPickerLayout = currencyPickerLayout;
    this.foreignCurrencyLayout = foreignCurrencyLayout;
    this.tvTotalCurrency = tvTotalCurrency;
    this.tvActualAmount = tvActualAmount;
    this.tvAdditionalDiscountLabel = tvAdditionalDiscountLabel;
    this.tvAdditionalDiscount = tvAdditionalDiscount;
    this.tvDiscountPercent = tvDiscountPercent;
    this.tvFinalAmount = tvFinalAmount;
    this.btnShowInr = btnShowInr;
    this.btnDismiss = btnDismiss;
    this.btnOtherOptions = btnOtherOptions;
    this.btnCardOptions = btnCardOptions;
    this.btnPaypal = btnPaypal;
    this.container = container;
  }

  /** Visibility of the included layout, as callers that treat it as one view read it. */
  public int getVisibility() {
    return rootView.getVisibility();
  }

  /**
   * Changes only the root's own flag. The children keep their own values but are not drawn while
   * the root is GONE or INVISIBLE.
   */
  public void setVisibility(int visibility) {
    rootView.setVisibility(visibility);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternationalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created detached, with no layout params from a parent, and the caller
    // must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternationalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater for layout params, but attaching is done by hand below, so
    // one path serves both cases. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.international_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternationalLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen lookups run in field order, and each stores its ID in id before it searches, so the
    // first miss breaks out with id still set. For example, if btnDismiss is absent, the checks
    // from inrCurrencyLayout through btnShowInr pass, id ends as R.id.btnDismiss, and the later
    // lookups never run.
    missingId: {
      id = R.id.inrCurrencyLayout;
      LinearLayout inrCurrencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (inrCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.currencyPickerLayout;
      LinearLayout currencyPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (currencyPickerLayout == null) {
        break missingId;
      }

      id = R.id.foreignCurrencyLayout;
      LinearLayout foreignCurrencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (foreignCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.tvTotalCurrency;
      TextView tvTotalCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCurrency == null) {
        break missingId;
      }

      id = R.id.tvActualAmount;
      TextView tvActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActualAmount == null) {
        break missingId;
      }

      id = R.id.tvAdditionalDiscountLabel;
      TextView tvAdditionalDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tvAdditionalDiscount;
      TextView tvAdditionalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalDiscount == null) {
        break missingId;
      }

      id = R.id.tvDiscountPercent;
      TextView tvDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercent == null) {
        break missingId;
      }

      id = R.id.tvFinalAmount;
      TextView tvFinalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalAmount == null) {
        break missingId;
      }

      id = R.id.btnShowInr;
      TextView btnShowInr = ViewBindings.findChildViewById(rootView, id);
      if (btnShowInr == null) {
        break missingId;
      }

      id = R.id.btnDismiss;
      TextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btnOtherOptions;
      TextView btnOtherOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherOptions == null) {
        break missingId;
      }

      id = R.id.btnCardOptions;
      TextView btnCardOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnCardOptions == null) {
        break missingId;
      }

      id = R.id.btnPaypal;
      TextView btnPaypal = ViewBindings.findChildViewById(rootView, id);
      if (btnPaypal == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The root is cast to LinearLayout without a
      // check.
      return new InternationalLayoutBinding((LinearLayout) rootView, inrCurrencyLayout, currencyPickerLayout, foreignCurrencyLayout, tvTotalCurrency, tvActualAmount, tvAdditionalDiscountLabel, tvAdditionalDiscount, tvDiscountPercent, tvFinalAmount, btnShowInr, btnDismiss, btnOtherOptions, btnCardOptions, btnPaypal, container);
    }
    // Turns the stored ID into its package:type/name form for the message. This runs only on the
    // break path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
