/*
 * Inflates or wraps the no-data view layout and exposes its container, message text and action
 * text. Inflation ends in bind, which finds the three children in that order. It then builds the
 * binding through the private constructor, or throws a NullPointerException naming the first id it
 * could not find.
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

public final class NodataViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvAction;

  private NodataViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout noDataLayout, @NonNull TextView tvMessage, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.tvMessage = tvMessage;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NodataViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NodataViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only when attachToParent is true, so a null parent
    // is fine unless attaching is requested.
    View root = inflater.inflate(R.layout.nodata_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NodataViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set. For example, a missing
    // tvMessage leaves id at R.id.tvMessage, and the tvAction lookup is skipped.
    missingId: {
      id = R.id.noDataLayout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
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

      return new NodataViewLayoutBinding((LinearLayout) rootView, noDataLayout, tvMessage, tvAction);
    }
    // The resource name, in package:type/name form, lets the exception name the missing view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
