/*
 * Wraps a LinearLayout root that must contain a RecyclerView with id rvCategoryFilter; bind looks
 * that child up first and only then builds the wrapper, whose getRoot returns the layout.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class CategoryFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CategoryFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCategoryFilter) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so after the break it still names the view that was not found,
    // and the exception message carries that id's resource name.
    missingId: {
      id = R.id.rvCategoryFilter;
      RecyclerView rvCategoryFilter = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryFilter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a LinearLayout, even when the
      // child was found.
      return new CategoryFilterBinding((LinearLayout) rootView, rvCategoryFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
