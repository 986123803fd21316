/*
 * Gives several small layouts one shape: a root ViewGroup, a primary view and a secondary object,
 * with layoutType recording which layout it is. Three static factories each look up two required
 * children by id and throw NullPointerException naming the first one missing. They then pass a
 * fixed type (2, 3 or 4) to the general constructor, while the second constructor sets type 1
 * itself. Both constructors then look up five optional views under getRoot, which casts rootView
 * by layoutType, so the type is always assigned before any lookup.
 */
package com.valmerix.databinding;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding shared by several small layouts; each keeps its root and two of its views.
 */
public final class FilterBottomSheetBinding implements ViewBinding {
  /**
   * 0 and 1 make getRoot cast to ConstraintLayout; 2, 3 and any other value cast to LinearLayout.
   */
  public final int layoutType;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View primaryView;

  /**
   * Object so that any second view fits: tvSubmit for type 3, tvQuotes for type 4, tvTitle for
   * type 2, a TextView for type 1.
   */
  @NonNull
  public final Object secondaryView;
    /**
     * Each of these is looked up by id under the root during construction and stays null when the
     * layout has no such id.
     */
    public final TextView contentTag;
    public final TextView contentTitle;
    public final View contentView;
    public final ProgressBar sbTextSize;
    public final TextView tvTextTitle;

  public FilterBottomSheetBinding(int layoutType, @NonNull View primaryView,
      @NonNull ViewGroup rootView, @NonNull Object secondaryView) {
    // Assigned first because every lookup below calls getRoot, which switches on this value.
    this.layoutType = layoutType;
    this.rootView = rootView;
    // Only a RecyclerView is kept here; the ListView, TextView or ShimmerFrameLayout the factories
    // pass all leave primaryView null.
    this.primaryView = primaryView instanceof RecyclerView ? (RecyclerView) primaryView : null;
    this.secondaryView = secondaryView;
    this.contentTag = ViewBindings.findChildViewById(getRoot(), R.id.contentTag);
    this.contentTitle = ViewBindings.findChildViewById(getRoot(), R.id.contentTitle);
    // The saved documents screen (type 0) reads its list as contentView.
    this.contentView = this.primaryView != null ? this.primaryView : ViewBindings.findChildViewById(getRoot(), R.id.contentView);
    this.sbTextSize = ViewBindings.findChildViewById(getRoot(), R.id.sbTextSize);
    this.tvTextTitle = ViewBindings.findChildViewById(getRoot(), R.id.tvTextTitle);
  }

  /**
   * Type 1: keeps the root, the SeekBar as primaryView and the TextView secondaryView; the cards
   * and the other labels are not stored.
   */
  public FilterBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull CardView firstCard,
      @NonNull CardView secondCard, @NonNull CardView thirdCard, @NonNull TextView firstLabel,
      @NonNull SeekBar primaryView, @NonNull TextView secondLabel,
      @NonNull TextView secondaryView, @NonNull TextView thirdLabel) {
    this.layoutType = 1;
    this.rootView = rootView;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.contentTag = ViewBindings.findChildViewById(getRoot(), R.id.contentTag);
    this.contentTitle = ViewBindings.findChildViewById(getRoot(), R.id.contentTitle);
    this.contentView = ViewBindings.findChildViewById(getRoot(), R.id.contentView);
    this.sbTextSize = ViewBindings.findChildViewById(getRoot(), R.id.sbTextSize);
    this.tvTextTitle = ViewBindings.findChildViewById(getRoot(), R.id.tvTextTitle);
  }

  @Override
  @NonNull
  public View getRoot() {
    // The cases differ only in the cast; a rootView of another class throws ClassCastException
    // here, and so inside the constructors' lookups.
    switch (layoutType) {
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      case 2:
        return (LinearLayout) rootView;
      case 3:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  @NonNull
  public static FilterBottomSheetBinding bindCancelSubmit(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the first id not found, which
    // the exception message names.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Type 3: cancel is the primary view, submit the secondary, and the root must be a
      // LinearLayout.
      return new FilterBottomSheetBinding(3, tvCancel, (LinearLayout) rootView, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FilterBottomSheetBinding bindShimmer(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout =
          (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.tvQuotes;
      TextView tvQuotes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuotes == null) {
        break missingId;
      }

      // Type 4: the shimmer layout is the primary view, which the constructor drops because it is
      // not a RecyclerView.
      return new FilterBottomSheetBinding(4, shimmerFrameLayout, (LinearLayout) rootView,
          tvQuotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must add the returned root to a
    // container itself.
    View root = inflater.inflate(R.layout.layout_filter_bottom_sheet, null, false);
    int id;
    missingId: {
      id = R.id.lvList;
      ListView lvList = (ListView) ViewBindings.findChildViewById(root, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Type 2: the ListView goes in as the primary view and tvTitle as the secondary.
      return new FilterBottomSheetBinding(2, lvList, (LinearLayout) root, tvTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
