/*
 * Binds includes_layout: a LinearLayout root with a TextView label and a hint that is kept as a
 * plain View. inflate builds the tree and passes it to bind. bind requires both children and fails
 * on the first one that is missing, checking the label before the hint.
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

public final class IncludesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView includesLabel;

  /**
   * The type is View, so the layout may use any widget type for this ID without breaking bind.
   */
  @NonNull
  public final View includesHint;

  private IncludesLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView includesLabel, @NonNull View includesHint) {
    this.rootView = rootView;
    this.includesLabel = includesLabel;
    this.includesHint = includesHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equal to calling the three-argument form with no parent and no attach, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.includes_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludesLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includesLabel;
      TextView includesLabel = ViewBindings.findChildViewById(rootView, id);
      if (includesLabel == null) {
        break missingId;
      }

      // Reached only when the label was found, so if both views are absent the error names
      // includesLabel.
      id = R.id.includesHint;
      View includesHint = ViewBindings.findChildViewById(rootView, id);
      if (includesHint == null) {
        break missingId;
      }

      return new IncludesLayoutBinding((LinearLayout) rootView, includesLabel, includesHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
