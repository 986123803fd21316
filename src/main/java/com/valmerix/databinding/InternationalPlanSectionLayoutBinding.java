/*
 * Wraps the international plan section layout, whose root must be a LinearLayout, together with
 * its one required child, priceLayout. Both inflate overloads end in bind. bind finds the child by
 * id below the root and returns a binding only when the child exists. Otherwise it throws
 * NullPointerException naming the id, so a returned binding never holds null.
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

public final class InternationalPlanSectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout priceLayout;

  private InternationalPlanSectionLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout priceLayout) {
    this.rootView = rootView;
    this.priceLayout = priceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternationalPlanSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternationalPlanSectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the parent only supplies layout params. Attaching is
    // done below, and a true flag needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.international_plan_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternationalPlanSectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other class throws ClassCastException at this
      // cast.
      return new InternationalPlanSectionLayoutBinding((LinearLayout) rootView, priceLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
