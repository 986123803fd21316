/*
 * Binds the improve_layout resource. inflate builds the view tree, and bind looks up its one
 * required container and wraps both in a holder that cannot change. Both inflate overloads end in
 * bind, so every instance has a non-null root and container.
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

public final class ImproveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout improveContainer;

  private ImproveLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout improveContainer) {
    this.rootView = rootView;
    this.improveContainer = improveContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImproveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImproveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when the view is not attached, so the inflater can make layout
    // params that fit it. attachToParent then decides whether the view is added, and it cannot be
    // true with a null parent.
    View root = inflater.inflate(R.layout.improve_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImproveLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID that was looked up last, so a break leaves it naming the missing view for
    // the message after the block.
    missingId: {
      id = R.id.improveContainer;
      LinearLayout improveContainer = ViewBindings.findChildViewById(rootView, id);
      if (improveContainer == null) {
        break missingId;
      }

      return new ImproveLayoutBinding((LinearLayout) rootView, improveContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
