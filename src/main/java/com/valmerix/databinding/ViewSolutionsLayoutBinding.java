/*
 * Inflates or wraps view_solutions_layout and exposes its cvViewSolutions card. bind checks that
 * the card exists before building, so an instance always holds a non-null card.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class ViewSolutionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvViewSolutions;

  private ViewSolutionsLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView cvViewSolutions) {
    this.rootView = rootView;
    this.cvViewSolutions = cvViewSolutions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSolutionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSolutionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The root is attached by hand below,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_solutions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSolutionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The label routes a failed lookup to the single throw below, where id names the card resource
    // in the exception message.
    missingId: {
      id = R.id.cvViewSolutions;
      CardView cvViewSolutions = ViewBindings.findChildViewById(rootView, id);
      if (cvViewSolutions == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ViewSolutionsLayoutBinding((LinearLayout) rootView, cvViewSolutions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
