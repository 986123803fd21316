package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.valmerix.R;

public final class BottomSheetTestOptionsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TabLayout tabSeparator;

  public final ViewPager viewPager;

  public final TabLayout tabs;

  public final CardView cvBuyNow;

  public final View homeAppBarLayout;

  public final View composeViewTool;

  public final TextView tvLockedAction;

  public final TextView tvAction;

  public final View paymentWebview;

  public BottomSheetTestOptionsBinding(LinearLayout rootView, TabLayout tabSeparator, ViewPager viewPager, TabLayout tabs, CardView cvBuyNow, View homeAppBarLayout, View composeViewTool, TextView tvLockedAction, TextView tvAction, View paymentWebview) {
    this.rootView = rootView;
    this.tabSeparator = tabSeparator;
    this.viewPager = viewPager;
    this.tabs = tabs;
    this.cvBuyNow = cvBuyNow;
    this.homeAppBarLayout = homeAppBarLayout;
    this.composeViewTool = composeViewTool;
    this.tvLockedAction = tvLockedAction;
    this.tvAction = tvAction;
    this.paymentWebview = paymentWebview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetTestOptionsBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.bottom_sheet_test_options, null, false));
  }

  public static BottomSheetTestOptionsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tabSeparator;
      TabLayout tabSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tabSeparator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.cvBuyNow;
      CardView cvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (cvBuyNow == null) {
        break missingId;
      }

      id = R.id.homeAppBarLayout;
      View homeAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeAppBarLayout == null) {
        break missingId;
      }

      id = R.id.composeViewTool;
      View composeViewTool = ViewBindings.findChildViewById(rootView, id);
      if (composeViewTool == null) {
        break missingId;
      }

      id = R.id.tvLockedAction;
      TextView tvLockedAction = ViewBindings.findChildViewById(rootView, id);
      if (tvLockedAction == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.payment_webview;
      View paymentWebview = ViewBindings.findChildViewById(rootView, id);
      if (paymentWebview == null) {
        break missingId;
      }

      return new BottomSheetTestOptionsBinding((LinearLayout) rootView, tabSeparator, viewPager, tabs, cvBuyNow, homeAppBarLayout, composeViewTool, tvLockedAction, tvAction, paymentWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
