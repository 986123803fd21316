/*
 * Binds layout_preview_layout, a LinearLayout root that must hold a RelativeLayout with ID
 * rlPreview. Both inflate overloads and direct bind calls end in the same single lookup. That
 * lookup either builds the binding or throws a NullPointerException naming rlPreview.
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

public final class LayoutPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlPreview;

  private LayoutPreviewLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlPreview) {
    this.rootView = rootView;
    this.rlPreview = rlPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides LayoutParams during inflation; attachment happens below when
    // requested, and requesting it with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rlPreview;
      RelativeLayout rlPreview = ViewBindings.findChildViewById(rootView, id);
      if (rlPreview == null) {
        break missingId;
      }

      // Reached only when rlPreview exists; the root must also be a LinearLayout for the cast to
      // succeed.
      return new LayoutPreviewLayoutBinding((LinearLayout) rootView, rlPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
