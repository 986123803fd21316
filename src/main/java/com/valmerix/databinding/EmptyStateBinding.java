/*
 * Binds an empty-state layout: a LinearLayout root with three required children, emptyView,
 * emptyLayout and emptyContainer, all typed as plain View. It has no inflate, so callers pass an
 * existing view to bind, which checks the ids in that order and throws a NullPointerException
 * naming the first one not found.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class EmptyStateBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final View emptyView;

  public final View emptyLayout;

  public final View emptyContainer;

  public EmptyStateBinding(LinearLayout rootView, View emptyView, View emptyLayout, View emptyContainer) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.emptyLayout = emptyLayout;
    this.emptyContainer = emptyContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EmptyStateBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      View emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found, so a wrong root
      // type is reported as a ClassCastException, not as a missing id.
      return new EmptyStateBinding((LinearLayout) rootView, emptyView, emptyLayout, emptyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
