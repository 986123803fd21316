/*
 * bind does no child lookup: it casts the given view to ShimmerFrameLayout and stores that one
 * object as both rootView and shimmerFrameLayout2. A root of any other type throws
 * ClassCastException.
 */
package com.valmerix.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/** Binding of layout_tab_shimmer: the shimmer shown over the analysis tabs while they load. */
public final class LayoutTabShimmerBinding implements ViewBinding {
  public final ShimmerFrameLayout rootView;

  /**
   * Same instance as rootView, so changes made through either field act on one view.
   */
  public final ShimmerFrameLayout shimmerFrameLayout2;

  public LayoutTabShimmerBinding(ShimmerFrameLayout rootView, ShimmerFrameLayout shimmerFrameLayout2) {
    this.rootView = rootView;
    this.shimmerFrameLayout2 = shimmerFrameLayout2;
  }

  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  public static LayoutTabShimmerBinding bind(View rootView) {
    ShimmerFrameLayout shimmerFrameLayout2 = (ShimmerFrameLayout) rootView;
    return new LayoutTabShimmerBinding(shimmerFrameLayout2, shimmerFrameLayout2);
  }
}
