/*
 * Binds layout_rating_layout, a LinearLayout root holding a TextView with ID tvRatingTitle, and
 * forwards visibility calls to that root. Creation follows the same path as the other bindings:
 * inflate to a tree, then bind, which throws a NullPointerException naming tvRatingTitle if it is
 * missing.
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

public final class LayoutRatingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRatingTitle;

  private LayoutRatingLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRatingTitle) {
    this.rootView = rootView;
    this.tvRatingTitle = tvRatingTitle;
  }

  /** Visibility of the included layout, as callers that treat it as one view read it. */
  public int getVisibility() {
    return rootView.getVisibility();
  }

  /**
   * Changes the whole root, so View.GONE also takes tvRatingTitle and every other child out of
   * layout; values are those of View: VISIBLE, INVISIBLE or GONE.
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
  public static LayoutRatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root comes back; attachToParent true then adds it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvRatingTitle;
      TextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; getVisibility and setVisibility act on this same
      // object.
      return new LayoutRatingLayoutBinding((LinearLayout) rootView, tvRatingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
