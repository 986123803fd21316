/*
 * Binds inr_plan_section_layout, whose LinearLayout root must hold a LinearLayout with the ID
 * inrPriceLayout. The inflate overloads produce the root and pass it to bind. bind finds that
 * child and returns a holder of the two references, or throws.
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

public final class InrPlanSectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout inrPriceLayout;

  private InrPlanSectionLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout inrPriceLayout) {
    this.rootView = rootView;
    this.inrPriceLayout = inrPriceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InrPlanSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InrPlanSectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inr_plan_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InrPlanSectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup, so on a miss the code after the block can turn it into a
      // readable resource name for the message.
      id = R.id.inrPriceLayout;
      LinearLayout inrPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (inrPriceLayout == null) {
        break missingId;
      }

      // The root is not checked by ID. It only has to be a LinearLayout for this cast to succeed.
      return new InrPlanSectionLayoutBinding((LinearLayout) rootView, inrPriceLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
