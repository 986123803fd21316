package com.valmerix.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_doc_video_view_more_bottom.xml, the viewed docs/videos sheet: its loader, its
 * list and its "view more" text. The sheet's callbacks read them as progressBar, recyclerView and
 * viewAllText as well.
 */
public final class DocVideoViewMoreBinding implements ViewBinding {
  public final NestedScrollView rootView;
  public final ProgressBar firstView;
  public final RecyclerView secondView;
  public final TextView thirdView;
  public final ProgressBar progressBar;
  public final RecyclerView recyclerView;
  public final TextView viewAllText;

  /** The views as the sheet finds them; layoutVariant names the layout they came from. */
  public DocVideoViewMoreBinding(NestedScrollView rootView, ProgressBar firstView, RecyclerView secondView,
      TextView thirdView, int layoutVariant) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.progressBar = firstView;
    this.recyclerView = secondView;
    this.viewAllText = thirdView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
