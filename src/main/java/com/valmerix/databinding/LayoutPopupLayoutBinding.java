/*
 * Binds the layout_popup_layout tree, whose LinearLayout root must contain a RelativeLayout with
 * ID rlPopup. Both inflate overloads end in bind, which builds the binding only if that child is
 * found and otherwise throws a NullPointerException naming the ID.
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

public final class LayoutPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlPopup;

  private LayoutPopupLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlPopup) {
    this.rootView = rootView;
    this.rlPopup = rlPopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root; when
    // attachToParent is true, the root is added afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.layout_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rlPopup;
      RelativeLayout rlPopup = ViewBindings.findChildViewById(rootView, id);
      if (rlPopup == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown even though rlPopup was found.
      return new LayoutPopupLayoutBinding((LinearLayout) rootView, rlPopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
