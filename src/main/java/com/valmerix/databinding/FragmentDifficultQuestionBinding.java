package com.valmerix.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentDifficultQuestionBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RecyclerView rvDifficultQuestions;

  public final NoInternetBinding2 placeholder;

  public final int variantId;

  public FragmentDifficultQuestionBinding(int variantId, RecyclerView rvDifficultQuestions, RelativeLayout rootView, NoInternetBinding2 placeholder) {
    this.variantId = variantId;
    this.rvDifficultQuestions = rvDifficultQuestions;
    this.rootView = rootView;
    this.placeholder = placeholder;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
