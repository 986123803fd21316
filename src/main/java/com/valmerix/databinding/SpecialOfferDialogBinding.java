package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds dialog_special_offer.xml, the gifting subscription screen (SubscriptionInfinityScreen):
 * its toolbar (tvTimer), the three step labels, the step progress bar (tvUserName), the flow's nav
 * host (container) and the loading placeholder.
 */
public final class SpecialOfferDialogBinding implements ViewBinding {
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

  /** The included toolbar's binding (the screen reads it as a ToolbarBinding). */
  public final Object tvTimer;

  public final NoInternetBinding placeholder;
  public final ProgressBar tvUserName;

  public SpecialOfferDialogBinding(@NonNull LinearLayout root, @NonNull FragmentContainerView container,
      @NonNull ToolbarBinding tvTimer, @NonNull ProgressBar tvUserName, @NonNull NoInternetBinding placeholder,
      @NonNull TextView tvClaimOfferText, @NonNull TextView tvOfferDiscount, @NonNull TextView tvOfferHeading) {
    this.root = root;
    this.container = container;
    this.tvTimer = tvTimer;
    this.tvUserName = tvUserName;
    this.placeholder = placeholder;
    this.tvClaimOfferText = tvClaimOfferText;
    this.tvOfferDiscount = tvOfferDiscount;
    this.tvOfferHeading = tvOfferHeading;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static SpecialOfferDialogBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_special_offer, null, false);
    int id;
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) break missingId;
      id = R.id.tvTimer;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.tvUserName;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) break missingId;
      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) break missingId;
      id = R.id.tvClamOfferTxt;
      TextView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) break missingId;
      id = R.id.tvOfferDiscount;
      TextView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) break missingId;
      id = R.id.tvOfferHeading;
      TextView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) break missingId;
      return new SpecialOfferDialogBinding((LinearLayout) rootView, container, ToolbarBinding.bind(toolbar),
          progress, NoInternetBinding.bind(placeholder), step1, step2, step3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
