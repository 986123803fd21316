/*
 * Binds the support-content sheet: a LinearLayout root with title, cancel, description and
 * switch-app labels. The two inflate overloads build the tree, and the shorter one delegates to
 * the longer with no parent. The longer one always inflates detached and adds the root itself when
 * asked, then hands the root to bind. bind verifies all four labels below the root before calling
 * the private constructor, so the binding is created only through bind.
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

public final class BottomSheetSupportContentBinding implements ViewBinding {
  /**
   * rootView is private here, unlike the sibling bindings, and can only be read through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView switchAppText;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked all
   * four labels for null.
   */
  private BottomSheetSupportContentBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView cancelText, @NonNull TextView descriptionText, @NonNull TextView switchAppText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.cancelText = cancelText;
    this.descriptionText = descriptionText;
    this.switchAppText = switchAppText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSupportContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSupportContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater create LayoutParams that suit the
    // parent without adding the view yet. Adding is left to the explicit branch below.
    View root = inflater.inflate(R.layout.bottom_sheet_support_content, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // after the view has been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSupportContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.switchAppText;
      TextView switchAppText = ViewBindings.findChildViewById(rootView, id);
      if (switchAppText == null) {
        break missingId;
      }

      return new BottomSheetSupportContentBinding((LinearLayout) rootView, titleText, cancelText, descriptionText, switchAppText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
