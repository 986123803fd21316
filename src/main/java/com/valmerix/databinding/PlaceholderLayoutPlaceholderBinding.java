/*
 * Binds placeholder_layout_placeholder, a LinearLayout holding a placeholder view, a tvNoData
 * text, a pbLoading ProgressWheel and a tryAgainButton text. It can be built on its own through
 * inflate, or from an existing subtree through bind, which PlaceholderLayoutBinding does for its
 * nested placeholder. getVisibility and setVisibility forward to the root, so the whole block can
 * be read, shown or hidden as one view.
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
import com.valmerix.util.ProgressWheel;

import com.valmerix.R;

public final class PlaceholderLayoutPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so a caller that needs a particular widget has to cast it.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final ProgressWheel pbLoading;

  @NonNull
  public final TextView tryAgainButton;

  private PlaceholderLayoutPlaceholderBinding(@NonNull LinearLayout rootView, @NonNull View placeholder, @NonNull TextView tvNoData, @NonNull ProgressWheel pbLoading, @NonNull TextView tryAgainButton) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.tvNoData = tvNoData;
    this.pbLoading = pbLoading;
    this.tryAgainButton = tryAgainButton;
  }

  /** Visibility of the included layout, as callers that treat it as one view read it. */
  public int getVisibility() {
    return rootView.getVisibility();
  }

  /**
   * Only the root is changed. Children keep their own visibility values but are drawn or hidden
   * along with the root that contains them.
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
  public static PlaceholderLayoutPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderLayoutPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. It is attached on the next step when requested,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.placeholder_layout_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderLayoutPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings searches the children of rootView and their subtrees, not rootView itself. A
      // root that already carries id placeholder therefore still needs a separate descendant with
      // that id.
      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressWheel pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      TextView tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a LinearLayout throws ClassCastException only
      // after all four children have been found.
      return new PlaceholderLayoutPlaceholderBinding((LinearLayout) rootView, placeholder, tvNoData, pbLoading, tryAgainButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
