/*
 * Wraps an inflated error layout whose root is a LinearLayout and holds references to its
 * container and two text views. The inflate methods build the view tree and then pass it to bind,
 * which finds each required child by id and stops at the first one that is missing. Visibility
 * calls go straight to the root, so they show or hide the whole layout at once.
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

public final class ErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvAction;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * all three children are non-null.
   */
  private ErrorLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout errorContainer, @NonNull TextView tvMessage, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.tvMessage = tvMessage;
    this.tvAction = tvAction;
  }

  /** Visibility of the included layout, as callers that treat it as one view read it. */
  public int getVisibility() {
    return rootView.getVisibility();
  }

  /**
   * Every view held here sits under the root, so hiding the root also hides errorContainer,
   * tvMessage and tvAction without setting each one.
   */
  public void setVisibility(int visibility) {
    rootView.setVisibility(visibility);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout is inflated with no layout params from a parent, and the
   * caller gets a detached view.
   */
  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach set to false, and the parent is only used to build
    // layout params; attaching is done below so that bind always gets the layout's own root view.
    View root = inflater.inflate(R.layout.error_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      return new ErrorLayoutBinding((LinearLayout) rootView, errorContainer, tvMessage, tvAction);
    }
    // getResourceName gives the full name in the form package:id/entry, which ends in id/tvMessage
    // for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
