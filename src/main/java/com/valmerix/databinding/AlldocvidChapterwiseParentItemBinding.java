/*
 * Holds one chapter row's title and content list. There is no bind method, so the caller supplies
 * the views and a variantId that the class only stores.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class AlldocvidChapterwiseParentItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView rvContnt;

  public final TextView tvChapterTitle;

  public final RecyclerView rvContent;

  public final int variantId;

  public AlldocvidChapterwiseParentItemBinding(LinearLayout rootView, RecyclerView rvContnt, TextView tvChapterTitle, int variantId) {
    this.rootView = rootView;
    this.rvContnt = rvContnt;
    this.tvChapterTitle = tvChapterTitle;
    this.variantId = variantId;
    // Looked up again by R.id.rvContent and not checked, so it is null when that id is absent and
    // need not be the same object as rvContnt.
    this.rvContent = rootView.findViewById(R.id.rvContent);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
