/*
 * Binds loading_layout, whose LinearLayout root holds one required RelativeLayout,
 * progressContainer. inflate builds the tree, and bind checks for that child before the private
 * constructor stores both. Visibility calls are forwarded to the root, so the whole included
 * layout shows or hides as one view.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout progressContainer;

  private LoadingLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout progressContainer) {
    this.rootView = rootView;
    this.progressContainer = progressContainer;
  }

  /** Visibility of the included layout, as callers that treat it as one view read it. */
  public int getVisibility() {
    return rootView.getVisibility();
  }

  /**
   * Sets the root's visibility, which also applies to progressContainer and everything else under
   * it; expects View.VISIBLE, INVISIBLE or GONE.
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
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the add is done by addView after
    // inflating with attach false.
    View root = inflater.inflate(R.layout.loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only progressContainer is required; if it is absent, the break skips the constructor and the
    // message names that ID.
    missingId: {
      id = R.id.progressContainer;
      RelativeLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      return new LoadingLayoutBinding((LinearLayout) rootView, progressContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
