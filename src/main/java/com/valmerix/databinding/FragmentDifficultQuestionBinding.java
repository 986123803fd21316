/*
 * Holds the difficult-questions screen's views and is filled only by its constructor, which stores
 * the given list, root, placeholder binding and variant id, then looks up a second list by id.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class FragmentDifficultQuestionBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RecyclerView rvDifficultQuestions;

  public final NoInternetBinding2 placeholder;

  public final RecyclerView recyclerView;

  public final int variantId;

  public FragmentDifficultQuestionBinding(int variantId, RecyclerView rvDifficultQuestions, RelativeLayout rootView, NoInternetBinding2 placeholder) {
    this.variantId = variantId;
    this.rvDifficultQuestions = rvDifficultQuestions;
    this.rootView = rootView;
    this.placeholder = placeholder;
    // findViewById searches rootView's subtree and returns null when no view has that id, so
    // recyclerView may be null.
    this.recyclerView = rootView.findViewById(R.id.recyclerView);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
