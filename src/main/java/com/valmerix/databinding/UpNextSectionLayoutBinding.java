/*
 * Inflates or wraps up_next_section_layout and exposes its title, subtitle, sub-course view,
 * content list and view-all text. Both inflate overloads end in bind, which looks the five
 * children up in a fixed order and either returns a full binding or throws, so callers never see a
 * half-filled instance.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class UpNextSectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View layoutSubCourse;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvViewAll;

  private UpNextSectionLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull View layoutSubCourse, @NonNull TextView tvSubtitle, @NonNull RecyclerView rvContent, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.layoutSubCourse = layoutSubCourse;
    this.tvSubtitle = tvSubtitle;
    this.rvContent = rvContent;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpNextSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpNextSectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached by hand below, so
    // attachToParent true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.up_next_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpNextSectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, and the first failure breaks to the shared
    // throw. If tvTitle and layoutSubCourse are found but tvSubtitle is not, id is
    // R.id.tvSubtitle, the message names it, and rvContent and tvViewAll are never searched.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.layoutSubCourse;
      // Typed as plain View, so this lookup accepts whatever widget carries the id, unlike the
      // typed lookups around it.
      View layoutSubCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubCourse == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      return new UpNextSectionLayoutBinding((LinearLayout) rootView, tvTitle, layoutSubCourse, tvSubtitle, rvContent, tvViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
