/*
 * Holds either of two layouts: a ConstraintLayout with a LineChart and a chart view, or a
 * RelativeLayout with a NoInternetBinding2 placeholder and a RecyclerView. Each constructor sets
 * the other variant's fields to null and stores the caller's variantId. Both constructors then
 * look up editText, recyclerView and statusLayout under the root, and set root to the same view as
 * rootView.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.github.mikephil.charting.charts.LineChart;

import com.valmerix.R;

public final class DialogInputBinding implements ViewBinding {
  public final View rootView;

  public final LineChart percentageChart;

  public final View vvBarChart;

  public final NoInternetBinding2 placeholder;

  public final RecyclerView rvRecentQuestions;

  public final EditText editText;

  public final RecyclerView recyclerView;

  public final NoInternetBinding2 statusLayout;

  /**
   * Set from the constructor argument and never checked against which constructor ran.
   */
  public final int variantId;
    public final View root;

  /**
   * Chart variant: placeholder and rvRecentQuestions are set to null.
   */
  public DialogInputBinding(ConstraintLayout rootView, LineChart percentageChart, View vvBarChart, int variantId) {
    this.rootView = rootView;
    this.percentageChart = percentageChart;
    this.vvBarChart = vvBarChart;
    this.variantId = variantId;
    this.placeholder = null;
    this.rvRecentQuestions = null;
    // Looked up in both variants. findViewById returns null when the ID is not in the tree, so
    // editText and recyclerView may be null.
    this.editText = rootView.findViewById(R.id.editText);
    this.recyclerView = rootView.findViewById(R.id.recyclerView);
    // NoInternetBinding2.bind receives the view found by ID, which is null when no view under the
    // root has the statusLayout ID.
    this.statusLayout = NoInternetBinding2.bind(rootView.findViewById(R.id.statusLayout));
    // getRoot returns rootView, assigned above, so root and rootView refer to the same view in
    // both constructors.
    this.root = getRoot();
  }

  /**
   * List variant: percentageChart and vvBarChart are set to null, and the shared lookups below
   * match the first constructor's.
   */
  public DialogInputBinding(RelativeLayout rootView, NoInternetBinding2 placeholder, RecyclerView rvRecentQuestions, int variantId) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.rvRecentQuestions = rvRecentQuestions;
    this.variantId = variantId;
    this.percentageChart = null;
    this.vvBarChart = null;
    this.editText = rootView.findViewById(R.id.editText);
    this.recyclerView = rootView.findViewById(R.id.recyclerView);
    this.statusLayout = NoInternetBinding2.bind(rootView.findViewById(R.id.statusLayout));
    this.root = getRoot();
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
