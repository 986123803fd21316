/*
 * Binds the dynamic-test screen layout, a LinearLayout with a toolbar include, an okay button, a
 * GridView, a difficulty-level RecyclerView, a create-test text and an infinity row. inflate
 * creates the tree with no parent and passes it to bind, which resolves each child in field order,
 * wraps the toolbar in its own binding, and throws naming the first id it cannot find.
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

public final class DynamicTestBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ToolbarBinding toolbar;

  public final View okayButton;

  public final android.widget.GridView gridView;

  public final RecyclerView rvDifficultyLevel;

  public final TextView tvCreateTest;

  public final LinearLayout llInfinity;

  public DynamicTestBinding(LinearLayout rootView, ToolbarBinding toolbar, View okayButton, android.widget.GridView gridView, RecyclerView rvDifficultyLevel, TextView tvCreateTest, LinearLayout llInfinity) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.okayButton = okayButton;
    this.gridView = gridView;
    this.rvDifficultyLevel = rvDifficultyLevel;
    this.tvCreateTest = tvCreateTest;
    this.llInfinity = llInfinity;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DynamicTestBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dynamic_test, null, false));
  }

  public static DynamicTestBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar is found as a plain View first and only then wrapped by
      // ToolbarBinding.bindToolbar, so a missing toolbar id is reported here with R.id.toolbar
      // before bindToolbar is ever called.
      ToolbarBinding toolbar = ToolbarBinding.bindToolbar(toolbarView);

      id = R.id.okayButton;
      View okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      id = R.id.gridView;
      android.widget.GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.rvDifficultyLevel;
      RecyclerView rvDifficultyLevel = ViewBindings.findChildViewById(rootView, id);
      if (rvDifficultyLevel == null) {
        break missingId;
      }

      id = R.id.tvCreateTest;
      TextView tvCreateTest = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTest == null) {
        break missingId;
      }

      id = R.id.llInfinity;
      LinearLayout llInfinity = ViewBindings.findChildViewById(rootView, id);
      if (llInfinity == null) {
        break missingId;
      }

      // All six children are known to be non-null at this point; the root is cast to LinearLayout,
      // so a layout with another root type fails with ClassCastException.
      return new DynamicTestBinding((LinearLayout) rootView, toolbar, okayButton, gridView, rvDifficultyLevel, tvCreateTest, llInfinity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
