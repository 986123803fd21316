/*
 * Binds improve_section_layout, a LinearLayout root that holds a title, a RecyclerView, two more
 * text views, a sub-course view, a divider and a practice text view. inflate creates the tree and
 * hands it to bind, which fetches all seven child views in a fixed order and builds the holder
 * only if each one is present. Callers then reach the views through the public final fields, and
 * nothing here sets text, adapters or listeners.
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

public final class ImproveSectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The type is plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View layoutSubCourse;

  @NonNull
  public final TextView tvImproveTitle;

  /**
   * bind returns this list without setting an adapter, so the code that uses this binding supplies
   * one.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final TextView tvSubCourseName;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView btnPractice;

  private ImproveSectionLayoutBinding(@NonNull LinearLayout rootView, @NonNull View layoutSubCourse, @NonNull TextView tvImproveTitle, @NonNull RecyclerView rvContent, @NonNull TextView tvViewAll, @NonNull TextView tvSubCourseName, @NonNull View divider, @NonNull TextView btnPractice) {
    this.rootView = rootView;
    this.layoutSubCourse = layoutSubCourse;
    this.tvImproveTitle = tvImproveTitle;
    this.rvContent = rvContent;
    this.tvViewAll = tvViewAll;
    this.tvSubCourseName = tvSubCourseName;
    this.divider = divider;
    this.btnPractice = btnPractice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImproveSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root gets no layout params from a parent, and the
    // caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImproveSectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.improve_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImproveSectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view, whose ID stays in id. For
    // example, if both rvContent and btnPractice are absent, the message names only rvContent.
    missingId: {
      id = R.id.layoutSubCourse;
      View layoutSubCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubCourse == null) {
        break missingId;
      }

      id = R.id.tvImproveTitle;
      TextView tvImproveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImproveTitle == null) {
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

      id = R.id.tvSubCourseName;
      TextView tvSubCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCourseName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.btnPractice;
      TextView btnPractice = ViewBindings.findChildViewById(rootView, id);
      if (btnPractice == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root is cast without a check, so a layout
      // whose root is not a LinearLayout fails here with ClassCastException.
      return new ImproveSectionLayoutBinding((LinearLayout) rootView, layoutSubCourse, tvImproveTitle, rvContent, tvViewAll, tvSubCourseName, divider, btnPractice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
