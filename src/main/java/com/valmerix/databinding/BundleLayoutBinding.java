/*
 * Binds the bundle layout, a LinearLayout that holds a view-more text, a view-more button and an
 * expandable list. Both inflate overloads lead to bind, which checks the three children and
 * returns the binding. Only the root is private and is read back through getRoot.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class BundleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewMoreText;

  @NonNull
  public final TextView viewMoreButton;

  @NonNull
  public final ExpandableListView expandableList;

  private BundleLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView viewMoreText, @NonNull TextView viewMoreButton, @NonNull ExpandableListView expandableList) {
    this.rootView = rootView;
    this.viewMoreText = viewMoreText;
    this.viewMoreButton = viewMoreButton;
    this.expandableList = expandableList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BundleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BundleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes are resolved against it, but the
    // inflater is told not to attach. With attachment it would return the parent, so attaching is
    // done by hand below and bind still receives this layout's own root.
    View root = inflater.inflate(R.layout.bundle_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must be non-null. The one-argument overload passes
      // null together with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BundleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewMoreText;
      TextView viewMoreText = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreText == null) {
        break missingId;
      }

      id = R.id.viewMoreButton;
      TextView viewMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreButton == null) {
        break missingId;
      }

      id = R.id.expandableList;
      ExpandableListView expandableList = ViewBindings.findChildViewById(rootView, id);
      if (expandableList == null) {
        break missingId;
      }

      return new BundleLayoutBinding((LinearLayout) rootView, viewMoreText, viewMoreButton, expandableList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
