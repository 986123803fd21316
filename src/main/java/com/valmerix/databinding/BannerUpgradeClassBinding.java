/*
 * Holds a ConstraintLayout root with a divider, a container, a text view and a
 * NonSwipeableViewPager given by the caller. It then resolves three further roles by id. Any role
 * whose id the layout lacks falls back to a view it already holds.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.valmerix.activity.NonSwipeableViewPager;

import com.valmerix.R;

public final class BannerUpgradeClassBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View line;

  public final ConstraintLayout lrPreviousNext;

  public final TextView tvNext1;

  public final NonSwipeableViewPager viewPager;

  public final TextView nextButton;

  public final TextView actionButton;

  public final View questionPager;

  /**
   * The five arguments are stored unchecked, and only the three fallback lookups below search the
   * layout.
   */
  public BannerUpgradeClassBinding(ConstraintLayout rootView, View line, ConstraintLayout lrPreviousNext, TextView tvNext1, NonSwipeableViewPager viewPager) {
    this.rootView = rootView;
    this.line = line;
    this.lrPreviousNext = lrPreviousNext;
    this.tvNext1 = tvNext1;
    this.viewPager = viewPager;
    // The test-revision screen has no views under these ids: its next/action button is tvNext1
    // and its question pager is the one pager it has.
    TextView next = rootView.findViewById(R.id.nextButton);
    // When the id is present, its view is assigned as a TextView, so a view of another type there
    // throws ClassCastException.
    this.nextButton = next != null ? next : tvNext1;
    TextView action = rootView.findViewById(R.id.actionButton);
    // With neither id present, nextButton and actionButton are both tvNext1, so a listener set
    // through one is seen through the other.
    this.actionButton = action != null ? action : tvNext1;
    View pager = rootView.findViewById(R.id.questionPager);
    // Without a questionPager view, questionPager and viewPager are the same object, and a change
    // made through either field affects that one pager.
    this.questionPager = pager != null ? pager : viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
