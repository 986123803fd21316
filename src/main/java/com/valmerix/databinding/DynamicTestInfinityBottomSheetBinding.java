/*
 * Wraps either the infinity bottom sheet layout, through inflate, or a plans layout given to bind,
 * in one binding type. Java picks between the two constructors by their different parameter
 * orders. inflate requires four children and keeps the image and upgrade text. bind requires three
 * text views and keeps the per-month cost and view-plans texts. Each constructor also runs an
 * optional search for R.id.rootLayout.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class DynamicTestInfinityBottomSheetBinding implements androidx.viewbinding.ViewBinding {

  // 0 for the bottom sheet layout, 1 for the layout passed to bind
  public final int rootId;

  public final LinearLayout rootView;

  /**
   * Typed View because it receives an ImageView from inflate or a TextView from bind.
   */
  public final View secondaryView;

  public final TextView primaryText;
    /**
     * Optional lookup result: null when the root has no child with R.id.rootLayout, and no error
     * is raised.
     */
    public final LinearLayout rootLayout;

  public DynamicTestInfinityBottomSheetBinding(LinearLayout rootView, TextView primaryText,
      TextView secondaryView) {
    this.rootId = 1;
    this.rootView = rootView;
    this.primaryText = primaryText;
    // The instanceof test holds for any non-null TextView, so only a null argument yields null
    // here.
    this.secondaryView = (View) secondaryView instanceof TextView ? (TextView) (View) secondaryView : null;
    // Must follow the rootView assignment, since getRoot reads rootView.
    this.rootLayout = ViewBindings.findChildViewById(getRoot(), R.id.rootLayout);
  }

  public DynamicTestInfinityBottomSheetBinding(LinearLayout rootView, ImageView secondaryView,
      TextView primaryText) {
    this.rootId = 0;
    this.rootView = rootView;
    this.secondaryView = secondaryView;
    this.primaryText = primaryText;
    this.rootLayout = ViewBindings.findChildViewById(getRoot(), R.id.rootLayout);
  }

  @Override
  public final View getRoot() {
    // Both branches return rootView, so the result does not depend on rootId.
    switch (rootId) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  /**
   * tvdynamictest and tvunlimited must exist but are not kept; tvUpgrade becomes primaryText.
   */
  public static DynamicTestInfinityBottomSheetBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dynamic_test_infinity_bottom_sheet, null, false);
    int id;
    id = R.id.ivinfinty;
    ImageView ivinfinty = ViewBindings.findChildViewById(root, id);
    if (ivinfinty != null) {
      id = R.id.tvUpgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(root, id);
      if (tvUpgrade != null) {
        id = R.id.tvdynamictest;
        TextView tvdynamictest = ViewBindings.findChildViewById(root, id);
        if (tvdynamictest != null) {
          id = R.id.tvunlimited;
          TextView tvunlimited = ViewBindings.findChildViewById(root, id);
          if (tvunlimited != null) {
            return new DynamicTestInfinityBottomSheetBinding((LinearLayout) root, ivinfinty, tvUpgrade);
          }
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DynamicTestInfinityBottomSheetBinding bind(View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any absent child is reported.
    LinearLayout rootLayout = (LinearLayout) rootView;
    int id;
    id = R.id.tvPerMonthCost;
    TextView tvPerMonthCost = ViewBindings.findChildViewById(rootView, id);
    if (tvPerMonthCost != null) {
      id = R.id.tvTitleText;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText != null) {
        id = R.id.tvViewPlans;
        TextView tvViewPlans = ViewBindings.findChildViewById(rootView, id);
        if (tvViewPlans != null) {
          // tvTitleText is required but discarded; tvPerMonthCost becomes primaryText and
          // tvViewPlans becomes secondaryView.
          return new DynamicTestInfinityBottomSheetBinding(rootLayout, tvPerMonthCost, tvViewPlans);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
