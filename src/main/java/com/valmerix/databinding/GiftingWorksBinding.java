package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.IdRes;
import com.valmerix.LayoutIds;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for the gifting explanation layout. It keeps only five of the views it checks for.
 */
public final class GiftingWorksBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView actIv;

  @NonNull
  public final ImageView crossGiftIv;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView tvOkay;

  public GiftingWorksBinding(@NonNull RelativeLayout root, @NonNull ImageView actIv,
      @NonNull ImageView crossGiftIv, @NonNull ImageView imageView18, @NonNull ImageView shareIv,
      @NonNull TextView tvOkay) {
    this.root = root;
    this.actIv = actIv;
    this.crossGiftIv = crossGiftIv;
    this.imageView18 = imageView18;
    this.shareIv = shareIv;
    this.tvOkay = tvOkay;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static GiftingWorksBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand afterwards, so the root is always the
    // inflated view itself. When attachToParent is true, parent must not be null.
    View rootView = inflater.inflate(LayoutIds.layout_how_gifting_works, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Holds the ID currently being checked, so the error after the block names the first view that
    // is missing.
    int id;
    // Any required view not found breaks out of this block to the exception below. The lookups run
    // in a fixed order, so the first absent ID is the one reported.
    missingId: {
      id = IdRes.actIv;
      ImageView actIv = (ImageView) com.payu.gpay.utils.c.t(id, rootView);
      if (actIv == null) {
        break missingId;
      }

      // These three layouts and the text views further down are only checked for presence. They
      // are not kept in the binding, but a missing one still fails inflation.
      id = IdRes.constraintLayout5;
      ConstraintLayout constraintLayout5 = (ConstraintLayout) com.payu.gpay.utils.c.t(id, rootView);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = IdRes.constraintLayout6;
      ConstraintLayout constraintLayout6 = (ConstraintLayout) com.payu.gpay.utils.c.t(id, rootView);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = IdRes.constraintLayout7;
      ConstraintLayout constraintLayout7 = (ConstraintLayout) com.payu.gpay.utils.c.t(id, rootView);
      if (constraintLayout7 == null) {
        break missingId;
      }

      // The view stored as crossGiftIv is the one with ID crossGiftExpilainIv.
      id = IdRes.crossGiftExpilainIv;
      ImageView crossGiftExpilainIv = (ImageView) com.payu.gpay.utils.c.t(id, rootView);
      if (crossGiftExpilainIv == null) {
        break missingId;
      }

      id = IdRes.enterCodeTV;
      MaterialTextView enterCodeTV = (MaterialTextView) com.payu.gpay.utils.c.t(id, rootView);
      if (enterCodeTV == null) {
        break missingId;
      }

      id = IdRes.imageView18;
      ImageView imageView18 = (ImageView) com.payu.gpay.utils.c.t(id, rootView);
      if (imageView18 == null) {
        break missingId;
      }

      id = IdRes.mainl;
      LinearLayout mainl = (LinearLayout) com.payu.gpay.utils.c.t(id, rootView);
      if (mainl == null) {
        break missingId;
      }

      id = IdRes.shareIv;
      ImageView shareIv = (ImageView) com.payu.gpay.utils.c.t(id, rootView);
      if (shareIv == null) {
        break missingId;
      }

      id = IdRes.shareLinkTV;
      MaterialTextView shareLinkTV = (MaterialTextView) com.payu.gpay.utils.c.t(id, rootView);
      if (shareLinkTV == null) {
        break missingId;
      }

      id = IdRes.textView12;
      TextView textView12 = (TextView) com.payu.gpay.utils.c.t(id, rootView);
      if (textView12 == null) {
        break missingId;
      }

      id = IdRes.textView13;
      TextView textView13 = (TextView) com.payu.gpay.utils.c.t(id, rootView);
      if (textView13 == null) {
        break missingId;
      }

      id = IdRes.textView14;
      MaterialTextView textView14 = (MaterialTextView) com.payu.gpay.utils.c.t(id, rootView);
      if (textView14 == null) {
        break missingId;
      }

      id = IdRes.textView16;
      TextView textView16 = (TextView) com.payu.gpay.utils.c.t(id, rootView);
      if (textView16 == null) {
        break missingId;
      }

      id = IdRes.textView9;
      MaterialTextView textView9 = (MaterialTextView) com.payu.gpay.utils.c.t(id, rootView);
      if (textView9 == null) {
        break missingId;
      }

      id = IdRes.tvOkay;
      TextView tvOkay = (TextView) com.payu.gpay.utils.c.t(id, rootView);
      if (tvOkay == null) {
        break missingId;
      }

      // The cast to RelativeLayout assumes the layout's top-level element is a RelativeLayout. If
      // not, a ClassCastException is thrown.
      return new GiftingWorksBinding((RelativeLayout) rootView, actIv, crossGiftExpilainIv,
          imageView18, shareIv, tvOkay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that does not match the binding, naming the first missing view by its
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
