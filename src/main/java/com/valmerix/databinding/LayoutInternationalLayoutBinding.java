/*
 * Binds the layout_international_layout tree to fourteen final view fields and a private
 * LinearLayout root. Callers inflate through either overload, both of which end in bind, or call
 * bind directly on an existing root. bind searches for the required children by ID in declaration
 * order. It stops at the first absent one and throws a NullPointerException with that resource
 * name; otherwise it passes everything to the private constructor. Only bind reaches the
 * constructor, so each field of a built binding refers to a view found in the tree.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class LayoutInternationalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the binding places no requirement on the element type behind these
   * three IDs; callers that need a specific subclass must cast.
   */
  @NonNull
  public final View indianPayOption;

  @NonNull
  public final View otherPayOption;

  @NonNull
  public final View internationalPayOption;

  @NonNull
  public final TextView tvTotalCurrency;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvDiscountLabel;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvDiscountPercent;

  @NonNull
  public final TextView tvFinalPrice;

  /**
   * btnBack, btnChangeCurrency, btnPaypal and btnRazorpay are TextViews and btnCard is a CardView,
   * so the binding gives them no Button type; click handling goes through the View listener
   * methods.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnChangeCurrency;

  @NonNull
  public final CardView btnCard;

  @NonNull
  public final TextView btnPaypal;

  @NonNull
  public final TextView btnRazorpay;

  /**
   * The argument order here must match the order bind passes them in; several parameters share the
   * TextView type, so a swap would still compile and silently mix up fields.
   */
  private LayoutInternationalLayoutBinding(@NonNull LinearLayout rootView, @NonNull View indianPayOption, @NonNull View otherPayOption, @NonNull View internationalPayOption, @NonNull TextView tvTotalCurrency, @NonNull TextView tvActualPrice, @NonNull TextView tvDiscountLabel, @NonNull TextView tvDiscountAmount, @NonNull TextView tvDiscountPercent, @NonNull TextView tvFinalPrice, @NonNull TextView btnBack, @NonNull TextView btnChangeCurrency, @NonNull CardView btnCard, @NonNull TextView btnPaypal, @NonNull TextView btnRazorpay) {
    this.rootView = rootView;
    this.indianPayOption = indianPayOption;
    this.otherPayOption = otherPayOption;
    this.internationalPayOption = internationalPayOption;
    this.tvTotalCurrency = tvTotalCurrency;
    this.tvActualPrice = tvActualPrice;
    this.tvDiscountLabel = tvDiscountLabel;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvDiscountPercent = tvDiscountPercent;
    this.tvFinalPrice = tvFinalPrice;
    this.btnBack = btnBack;
    this.btnChangeCurrency = btnChangeCurrency;
    this.btnCard = btnCard;
    this.btnPaypal = btnPaypal;
    this.btnRazorpay = btnRazorpay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInternationalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, returning a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInternationalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the return value is the layout root, not parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.layout_international_layout, parent, false);
    // When this is true, parent must be non-null; addView attaches the root before any child
    // lookup has run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInternationalLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.indianPayOption;
      View indianPayOption = ViewBindings.findChildViewById(rootView, id);
      if (indianPayOption == null) {
        break missingId;
      }

      id = R.id.otherPayOption;
      View otherPayOption = ViewBindings.findChildViewById(rootView, id);
      if (otherPayOption == null) {
        break missingId;
      }

      id = R.id.internationalPayOption;
      View internationalPayOption = ViewBindings.findChildViewById(rootView, id);
      if (internationalPayOption == null) {
        break missingId;
      }

      id = R.id.tvTotalCurrency;
      TextView tvTotalCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCurrency == null) {
        break missingId;
      }

      id = R.id.tvActualPrice;
      TextView tvActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPrice == null) {
        break missingId;
      }

      id = R.id.tvDiscountLabel;
      TextView tvDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tvDiscountAmount;
      TextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvDiscountPercent;
      TextView tvDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercent == null) {
        break missingId;
      }

      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChangeCurrency;
      TextView btnChangeCurrency = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCurrency == null) {
        break missingId;
      }

      id = R.id.btnCard;
      CardView btnCard = ViewBindings.findChildViewById(rootView, id);
      if (btnCard == null) {
        break missingId;
      }

      id = R.id.btnPaypal;
      TextView btnPaypal = ViewBindings.findChildViewById(rootView, id);
      if (btnPaypal == null) {
        break missingId;
      }

      id = R.id.btnRazorpay;
      TextView btnRazorpay = ViewBindings.findChildViewById(rootView, id);
      if (btnRazorpay == null) {
        break missingId;
      }

      // Reached only if all fourteen lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new LayoutInternationalLayoutBinding((LinearLayout) rootView, indianPayOption, otherPayOption, internationalPayOption, tvTotalCurrency, tvActualPrice, tvDiscountLabel, tvDiscountAmount, tvDiscountPercent, tvFinalPrice, btnBack, btnChangeCurrency, btnCard, btnPaypal, btnRazorpay);
    }
    // For example, if the three pay options and tvTotalCurrency are found but tvActualPrice is
    // not, id equals R.id.tvActualPrice here, so the exception reports that name and the nine
    // later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
