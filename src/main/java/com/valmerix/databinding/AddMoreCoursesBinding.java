package com.valmerix.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class AddMoreCoursesBinding implements ViewBinding {
  public final View rootView;

  public final SwipeRefreshLayout mSwipeRefreshLayout;

  public final ToolbarBinding toolbar;

  public final TextView tvLog;

  public final WebView wvPayment;

  public final TextView tvEasy;

  public final int variantId;

  public AddMoreCoursesBinding(RelativeLayout rootView, SwipeRefreshLayout mSwipeRefreshLayout, ToolbarBinding toolbar, TextView tvLog, WebView wvPayment) {
    this.rootView = rootView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvLog = tvLog;
    this.wvPayment = wvPayment;
    this.tvEasy = null;
    this.variantId = 0;
  }

  public AddMoreCoursesBinding(LinearLayout rootView, TextView tvEasy, int variantId) {
    this.rootView = rootView;
    this.tvEasy = tvEasy;
    this.variantId = variantId;
    this.mSwipeRefreshLayout = null;
    this.toolbar = null;
    this.tvLog = null;
    this.wvPayment = null;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
