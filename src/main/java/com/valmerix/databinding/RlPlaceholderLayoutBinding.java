/*
 * Binds the placeholder layout: an inner LinearLayout and a Lottie animation view, under a
 * LinearLayout root. It adds getVisibility and setVisibility, which act on the root. This lets
 * callers show or hide the whole placeholder as though it were one view. Inflation always ends in
 * bind, which throws NullPointerException naming the first missing view.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;

import com.valmerix.R;

public final class RlPlaceholderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout placeholderLayout;

  @NonNull
  public final LottieAnimationView iv;

  /**
   * The constructor is private, so bind is the only way to make an instance.
   */
  private RlPlaceholderLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout placeholderLayout, @NonNull LottieAnimationView iv) {
    this.rootView = rootView;
    this.placeholderLayout = placeholderLayout;
    this.iv = iv;
  }

  /** Visibility of the included layout, as callers that treat it as one view read it. */
  public int getVisibility() {
    return rootView.getVisibility();
  }

  /**
   * This sets visibility on the root only. Children keep their own visibility values, but they are
   * not drawn while the root is GONE or INVISIBLE.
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
  public static RlPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RlPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params apply even without attaching. The root is added to the parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.rl_placeholder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RlPlaceholderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is placeholderLayout, then iv. A missing placeholderLayout is reported first.
      id = R.id.placeholderLayout;
      LinearLayout placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }

      id = R.id.iv;
      // The lookup's generic result is assigned as a LottieAnimationView. A view of another type
      // under this id fails with ClassCastException.
      LottieAnimationView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      return new RlPlaceholderLayoutBinding((LinearLayout) rootView, placeholderLayout, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
