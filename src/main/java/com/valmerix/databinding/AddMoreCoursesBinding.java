package com.valmerix.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class AddMoreCoursesBinding implements ViewBinding {
  public final View rootView;

  public final SwipeRefreshLayout mSwipeRefreshLayout;

  public final ToolbarBinding toolbar;

  public final TextView tvLog;

  public final WebView wvPayment;

  public final TextView tvEasy;

  public final TextView textView;

  public final View rootLayout;

  public final int variantId;

  public AddMoreCoursesBinding(RelativeLayout rootView, SwipeRefreshLayout mSwipeRefreshLayout, ToolbarBinding toolbar, TextView tvLog, WebView wvPayment) {
    this.rootView = rootView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvLog = tvLog;
    this.wvPayment = wvPayment;
    this.tvEasy = null;
    this.textView = rootView.findViewById(R.id.textView);
    this.rootLayout = rootView.findViewById(R.id.rootLayout);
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
    this.textView = rootView.findViewById(R.id.textView);
    this.rootLayout = rootView.findViewById(R.id.rootLayout);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
