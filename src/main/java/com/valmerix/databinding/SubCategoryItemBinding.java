/*
 * Binds the sub-category list row, with a variant argument that allows for either a LinearLayout
 * root or a CardView root. inflate inflates item_view_sub_category against the RecyclerView parent
 * without attaching it. It checks three children in order, reports the first missing id, and
 * builds variant 0; getRoot then casts rootView according to variant.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.google.android.material.textview.MaterialTextView;

public final class SubCategoryItemBinding implements ViewBinding {
  // Which layout this binding holds; 0 has a LinearLayout root, the others a CardView root.
  public final int variant;

  public final ViewGroup rootView;

  public final View subCategoryLayout;

  public final View itemLayout;

  public final View subCategoryImage;

  public final TextView subCategoryName;

  /**
   * Takes variant from the caller. Passing 0 for a root that is not a LinearLayout, or any other
   * value for a root that is not a CardView, makes getRoot throw ClassCastException.
   */
  public SubCategoryItemBinding(final ViewGroup rootView, final View subCategoryLayout,
      final View itemLayout, final View subCategoryImage, final TextView subCategoryName,
      final int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.subCategoryLayout = subCategoryLayout;
    this.itemLayout = itemLayout;
    this.subCategoryImage = subCategoryImage;
    this.subCategoryName = subCategoryName;
  }

  public static SubCategoryItemBinding inflate(final LayoutInflater inflater,
      final RecyclerView parent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // RecyclerView without adding the row to it.
    View view = inflater.inflate(R.layout.item_view_sub_category, parent, false);
    int id = R.id.llSubCategory;
    LinearLayout subCategoryLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
    if (subCategoryLayout != null) {
      // The cast runs only after llSubCategory was found. A root that is not a LinearLayout and
      // also lacks that child therefore reports the missing id rather than a ClassCastException.
      LinearLayout root = (LinearLayout) view;
      id = R.id.tvSubCategoryImage;
      ImageView subCategoryImage = (ImageView) ViewBindings.findChildViewById(view, id);
      if (subCategoryImage != null) {
        id = R.id.tvSubCategoryName;
        MaterialTextView subCategoryName = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (subCategoryName != null) {
          // The root is passed as both rootView and itemLayout, so in variant 0 those two fields
          // hold the same view.
          return new SubCategoryItemBinding(root, subCategoryLayout, root, subCategoryImage,
              subCategoryName, 0);
        }
      }
    }

    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      default:
        return (CardView) rootView;
    }
  }
}
