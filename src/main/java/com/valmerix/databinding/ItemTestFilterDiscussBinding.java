/*
 * Binds a filter row with a RelativeLayout root. bind requires a lock image and a checkable filter
 * text and always stores variant 0. The constructor also picks up a result-type text and a list,
 * which may be absent. inflate passes no parent, so the row gets no parent layout params and is
 * never attached.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class ItemTestFilterDiscussBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView ivLocked;

  public final CheckedTextView tvTestFilter;

  public final TextView tvResultType;

  public final RecyclerView rvLeaderBoard;

  public final int variantId;

  public ItemTestFilterDiscussBinding(RelativeLayout rootView, ImageView ivLocked, CheckedTextView tvTestFilter, int variantId) {
    this.rootView = rootView;
    this.ivLocked = ivLocked;
    this.tvTestFilter = tvTestFilter;
    this.variantId = variantId;
    // Looked up with findViewById and not checked, so these stay null when the layout has no such
    // id, unlike the two views that bind requires.
    this.tvResultType = rootView.findViewById(R.id.tvResultType);
    this.rvLeaderBoard = rootView.findViewById(R.id.rvLeaderBoard);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemTestFilterDiscussBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_test_filter_discuss, null, false));
  }

  public static ItemTestFilterDiscussBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivLocked;
      ImageView ivLocked = ViewBindings.findChildViewById(rootView, id);
      if (ivLocked == null) {
        break missingId;
      }

      id = R.id.tvTestFilter;
      // The view must be a CheckedTextView or a subclass; another class at this id fails with
      // ClassCastException here rather than breaking out.
      CheckedTextView tvTestFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvTestFilter == null) {
        break missingId;
      }

      return new ItemTestFilterDiscussBinding((RelativeLayout) rootView, ivLocked, tvTestFilter, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
