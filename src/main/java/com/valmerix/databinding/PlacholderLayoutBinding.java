/*
 * Binds placholder_layout, a LinearLayout that holds a tvTryAgain text and an llPlaceholder block
 * with a message text, an image and a btnPlaceholder text. bind resolves the five views in
 * declaration order and the private constructor just stores them. Both inflate overloads go
 * through bind, so every binding of this type has all five views.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class PlacholderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTryAgain;

  @NonNull
  public final LinearLayout llPlaceholder;

  @NonNull
  public final TextView tvPlaceholder;

  @NonNull
  public final ImageView ivPlaceholder;

  /**
   * Declared as TextView, so the lookup succeeds whether the layout uses a TextView or a Button
   * here, because Button extends TextView.
   */
  @NonNull
  public final TextView btnPlaceholder;

  private PlacholderLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTryAgain, @NonNull LinearLayout llPlaceholder, @NonNull TextView tvPlaceholder, @NonNull ImageView ivPlaceholder, @NonNull TextView btnPlaceholder) {
    this.rootView = rootView;
    this.tvTryAgain = tvTryAgain;
    this.llPlaceholder = llPlaceholder;
    this.tvPlaceholder = tvPlaceholder;
    this.ivPlaceholder = ivPlaceholder;
    this.btnPlaceholder = btnPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlacholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlacholderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated view detached while still taking layout params from the parent.
    // Attaching happens by hand afterwards, and only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.placholder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlacholderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tvTryAgain and llPlaceholder are both absent, the message names tvTryAgain, because id
      // is set just before each search and a break stops at the first failure.
      id = R.id.tvTryAgain;
      TextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      id = R.id.llPlaceholder;
      LinearLayout llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvPlaceholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      id = R.id.ivPlaceholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.btnPlaceholder;
      TextView btnPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceholder == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type throws ClassCastException
      // even when all five children exist.
      return new PlacholderLayoutBinding((LinearLayout) rootView, tvTryAgain, llPlaceholder, tvPlaceholder, ivPlaceholder, btnPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
