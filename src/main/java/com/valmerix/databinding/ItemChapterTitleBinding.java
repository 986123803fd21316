/*
 * Holds the views of a chapter title item, built directly from views the caller already has rather
 * than through a bind step. It also carries a variant number that is stored unchanged.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class ItemChapterTitleBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout linearLayout;

  public final TextView contentCount;

  public final TextView title;

  public final View container;

  public final RecyclerView content;

  public final int variantId;

  public ItemChapterTitleBinding(LinearLayout rootView, LinearLayout linearLayout, TextView contentCount, TextView title, int variantId) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.contentCount = contentCount;
    this.title = title;
    this.variantId = variantId;
    // These two come from findViewById on the root, which also matches the root itself. They are
    // not checked, so each is null when no view has that id.
    this.container = rootView.findViewById(R.id.container);
    this.content = rootView.findViewById(R.id.content);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
