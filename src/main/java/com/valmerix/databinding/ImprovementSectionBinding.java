/*
 * Binds an already inflated improvement section; there is no inflate method, so the caller
 * supplies the root, which must be a LinearLayout. bind looks up twelve children in a fixed order
 * inside a labeled block. It breaks out at the first null, so the throw after the block reports
 * that id. Eight of the found children go to the constructor with the root. tv1, tv2, tv4 and
 * tvViewAll are only checked for presence.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class ImprovementSectionBinding implements androidx.viewbinding.ViewBinding {

  public final LinearLayout rootView;

  public final ConstraintLayout improvementLayout;

  public final CardView viewAllCard;

  public final LinearLayout nextLayout;

  /**
   * Holds the lrShimmerLayout child.
   */
  public final LinearLayout shimmerLayout;

  public final RecyclerView contentList;

  /**
   * Bound to the tv3 child.
   */
  public final TextView firstLabel;

  /**
   * Bound to the tv5 child, skipping tv4.
   */
  public final TextView secondLabel;

  public final TextView nextLabel;

  /**
   * Stores its arguments without checks; bind passes only views whose lookup returned non-null.
   */
  public ImprovementSectionBinding(LinearLayout rootView,
      ConstraintLayout improvementLayout, CardView viewAllCard, LinearLayout nextLayout,
      LinearLayout shimmerLayout, RecyclerView contentList, TextView firstLabel,
      TextView secondLabel, TextView nextLabel) {
    this.rootView = rootView;
    this.improvementLayout = improvementLayout;
    this.viewAllCard = viewAllCard;
    this.nextLayout = nextLayout;
    this.shimmerLayout = shimmerLayout;
    this.contentList = contentList;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.nextLabel = nextLabel;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ImprovementSectionBinding bind(View rootView) {
    // Holds the id of the last lookup, which the error message uses when the block is left early.
    int id;
    missingId: {
      id = R.id.clImprovement;
      ConstraintLayout clImprovement = ViewBindings.findChildViewById(rootView, id);
      if (clImprovement == null) {
        break missingId;
      }

      id = R.id.cvViewAll;
      CardView cvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (cvViewAll == null) {
        break missingId;
      }

      id = R.id.llNext;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.lrShimmerLayout;
      LinearLayout lrShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (lrShimmerLayout == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // tv1 must exist, but its view is not stored.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so an absent child is reported before a
      // wrong root type would throw ClassCastException.
      return new ImprovementSectionBinding((LinearLayout) rootView, clImprovement, cvViewAll,
          llNext, lrShimmerLayout, rvContent, tv3, tv5, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
