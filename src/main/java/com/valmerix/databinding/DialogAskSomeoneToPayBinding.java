package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class DialogAskSomeoneToPayBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tv3;

  public final TextView tvInfintyupgradetxt;

  public final TextView tvSEndUpiReq;

  public final TextView tvShareAskToPayLink;

  public final PlansSavingsBinding layoutSavings;

  public final PlansBundleHeaderBinding layoutBundleHeader;

  public final View bundleItemsTitle;

  public final RecyclerView rvBundleItems;

  public final TextView tvViewMore;

  public DialogAskSomeoneToPayBinding(LinearLayout rootView, TextView tv3, TextView tvInfintyupgradetxt, TextView tvSEndUpiReq, TextView tvShareAskToPayLink, PlansSavingsBinding layoutSavings, PlansBundleHeaderBinding layoutBundleHeader, View bundleItemsTitle, RecyclerView rvBundleItems, TextView tvViewMore) {
    this.rootView = rootView;
    this.tv3 = tv3;
    this.tvInfintyupgradetxt = tvInfintyupgradetxt;
    this.tvSEndUpiReq = tvSEndUpiReq;
    this.tvShareAskToPayLink = tvShareAskToPayLink;
    this.layoutSavings = layoutSavings;
    this.layoutBundleHeader = layoutBundleHeader;
    this.bundleItemsTitle = bundleItemsTitle;
    this.rvBundleItems = rvBundleItems;
    this.tvViewMore = tvViewMore;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogAskSomeoneToPayBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvInfintyupgradetxt;
      TextView tvInfintyupgradetxt = ViewBindings.findChildViewById(rootView, id);
      if (tvInfintyupgradetxt == null) {
        break missingId;
      }

      id = R.id.tvSEndUpiReq;
      TextView tvSEndUpiReq = ViewBindings.findChildViewById(rootView, id);
      if (tvSEndUpiReq == null) {
        break missingId;
      }

      id = R.id.tvShareAskToPayLink;
      TextView tvShareAskToPayLink = ViewBindings.findChildViewById(rootView, id);
      if (tvShareAskToPayLink == null) {
        break missingId;
      }

      id = R.id.layoutSavings;
      View layoutSavingsView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSavingsView == null) {
        break missingId;
      }
      PlansSavingsBinding layoutSavings = PlansSavingsBinding.bind(layoutSavingsView);

      id = R.id.layoutBundleHeader;
      View layoutBundleHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBundleHeaderView == null) {
        break missingId;
      }
      PlansBundleHeaderBinding layoutBundleHeader = PlansBundleHeaderBinding.bind(layoutBundleHeaderView);

      id = R.id.bundleItemsTitle;
      View bundleItemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (bundleItemsTitle == null) {
        break missingId;
      }

      id = R.id.rvBundleItems;
      RecyclerView rvBundleItems = ViewBindings.findChildViewById(rootView, id);
      if (rvBundleItems == null) {
        break missingId;
      }

      id = R.id.tvViewMore;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      return new DialogAskSomeoneToPayBinding((LinearLayout) rootView, tv3, tvInfintyupgradetxt, tvSEndUpiReq, tvShareAskToPayLink, layoutSavings, layoutBundleHeader, bundleItemsTitle, rvBundleItems, tvViewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
