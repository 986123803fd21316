/*
 * Binds a limit-reached layout: a LinearLayout root holding three views found by the ids
 * lockedView, unlockedView and upgradeView, all kept as plain View. Both inflate overloads build
 * the tree from R.layout.limit_reached_layout and call bind. bind looks the three up in that order
 * and throws a NullPointerException naming the first it cannot find. getVisibility and
 * setVisibility pass straight through to the root, so the whole binding can be shown or hidden
 * like a single view.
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

import com.valmerix.R;

public final class LimitReachedLayoutBinding implements ViewBinding {
  /**
   * The field and the constructor are both private, so a binding exists only after bind has found
   * all three children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lockedView;

  @NonNull
  public final View unlockedView;

  @NonNull
  public final View upgradeView;

  private LimitReachedLayoutBinding(@NonNull LinearLayout rootView, @NonNull View lockedView, @NonNull View unlockedView, @NonNull View upgradeView) {
    this.rootView = rootView;
    this.lockedView = lockedView;
    this.unlockedView = unlockedView;
    this.upgradeView = upgradeView;
  }

  /** Visibility of the included layout, as callers that treat it as one view read it. */
  public int getVisibility() {
    return rootView.getVisibility();
  }

  /**
   * Accepts whatever int the caller gives, such as View.VISIBLE or View.GONE, and forwards it to
   * the root unchanged.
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
  public static LimitReachedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitReachedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.limit_reached_layout, parent, false);
    // A non-null parent is required when attachToParent is true, because the view is added to it
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitReachedLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lockedView;
      View lockedView = ViewBindings.findChildViewById(rootView, id);
      if (lockedView == null) {
        break missingId;
      }

      id = R.id.unlockedView;
      View unlockedView = ViewBindings.findChildViewById(rootView, id);
      if (unlockedView == null) {
        break missingId;
      }

      id = R.id.upgradeView;
      View upgradeView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeView == null) {
        break missingId;
      }

      return new LimitReachedLayoutBinding((LinearLayout) rootView, lockedView, unlockedView, upgradeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
