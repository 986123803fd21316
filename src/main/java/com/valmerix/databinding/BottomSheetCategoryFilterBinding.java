/*
 * Wraps an inflated category-filter sheet with a ConstraintLayout root and keeps direct references
 * to its done label and its category list. inflate builds the view tree from the layout resource
 * and hands it to bind. bind looks up each required child in a fixed order and either builds the
 * binding or throws an exception that names the first ID it could not find.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class BottomSheetCategoryFilterBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView tvDone;

  public final RecyclerView rvCategories;

  public BottomSheetCategoryFilterBinding(ConstraintLayout rootView, TextView tvDone, RecyclerView rvCategories) {
    this.rootView = rootView;
    this.tvDone = tvDone;
    this.rvCategories = rvCategories;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetCategoryFilterBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.bottom_sheet_category_filter, null, false));
  }

  /**
   * id is overwritten before each lookup, so when the labeled block is left it still holds the ID
   * that failed. For example, if tvDone is found but rvCategories is not, the message names
   * rvCategories.
   */
  public static BottomSheetCategoryFilterBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException even
      // when both children were found.
      return new BottomSheetCategoryFilterBinding((ConstraintLayout) rootView, tvDone, rvCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
