/*
 * Binds a category filter sheet whose LinearLayout root holds an explore-courses text and a
 * RecyclerView of filters. inflate builds it from category_filter_sheet without a parent and
 * passes it to bind, which requires both children.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class CategoryFilterSheetBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvExploreCourses;

  public final RecyclerView rvCategoryFilter;

  /**
   * This constructor is public and does no checks, unlike bind, so values passed here are stored
   * as they are, including null.
   */
  public CategoryFilterSheetBinding(LinearLayout rootView, TextView tvExploreCourses, RecyclerView rvCategoryFilter) {
    this.rootView = rootView;
    this.tvExploreCourses = tvExploreCourses;
    this.rvCategoryFilter = rvCategoryFilter;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CategoryFilterSheetBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.category_filter_sheet, null, false));
  }

  public static CategoryFilterSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvExploreCourses;
      TextView tvExploreCourses = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreCourses == null) {
        break missingId;
      }

      id = R.id.rvCategoryFilter;
      // The RecyclerView is only located here; this binding sets no adapter or layout manager on
      // it.
      RecyclerView rvCategoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryFilter == null) {
        break missingId;
      }

      return new CategoryFilterSheetBinding((LinearLayout) rootView, tvExploreCourses, rvCategoryFilter);
    }
    // Reached only when one of the two lookups returns null, and id then holds that lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
