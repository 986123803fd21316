/*
 * Binds more_section_layout. inflate builds its LinearLayout root, and bind requires one
 * ConstraintLayout child, sectionLayout, before the private constructor keeps both references.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class MoreSectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout sectionLayout;

  private MoreSectionLayoutBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout sectionLayout) {
    this.rootView = rootView;
    this.sectionLayout = sectionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreSectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached and added afterwards with addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.more_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreSectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If sectionLayout is missing, the break jumps past the constructor and a NullPointerException
    // names that ID. A root that is not a LinearLayout instead fails the cast after the lookup
    // succeeds.
    missingId: {
      id = R.id.sectionLayout;
      ConstraintLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      return new MoreSectionLayoutBinding((LinearLayout) rootView, sectionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
