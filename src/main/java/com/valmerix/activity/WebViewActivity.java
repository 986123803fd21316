package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmerix.IdRes;
import com.valmerix.LayoutIds;
import com.valmerix.databinding.AddMoreCoursesBinding;
import com.valmerix.databinding.ToolbarBinding;
import com.valmerix.Course.ClickHandler;

public class WebViewActivity extends AppCompatActivity {
  public static final int DEFAULT_FLAG = 0;
  public Dialog progressDialog;

  @Override
  public final void onBackPressed() {
    finish();
    super.onBackPressed();
  }

  @Override
  @SuppressLint("SetJavaScriptEnabled")
  public final void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
    View rootView = this.getLayoutInflater().inflate(LayoutIds.activity_web_view, null, false);
    int missingId = IdRes.mSwipeRefreshLayout;
    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) com.payu.gpay.utils.c.t(missingId, rootView);
    if (swipeRefreshLayout != null) {
      missingId = IdRes.toolbar;
      View toolbarView = com.payu.gpay.utils.c.t(missingId, rootView);
      if (toolbarView != null) {
        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
        missingId = IdRes.tvLog;
        TextView tvLog = (TextView) com.payu.gpay.utils.c.t(missingId, rootView);
        if (tvLog != null) {
          missingId = IdRes.wvPayment;
          WebView wvPayment = (WebView) com.payu.gpay.utils.c.t(missingId, rootView);
          if (wvPayment != null) {
            RelativeLayout rootLayout = (RelativeLayout) rootView;
            AddMoreCoursesBinding localAddMoreCoursesBinding = new AddMoreCoursesBinding(rootLayout, swipeRefreshLayout, toolbarBinding, tvLog, wvPayment);
            this.setContentView(rootLayout);
            ImageView backButton = toolbarBinding.backButton;
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new ClickHandler(this, 2));
            swipeRefreshLayout.setEnabled(false);

            if (Build.VERSION.SDK_INT >= 23) {
              wvPayment.setOnScrollChangeListener(new ScrollChangeListener());
            }

            wvPayment.setWebViewClient(new PaymentWebViewClient(this, localAddMoreCoursesBinding));
            wvPayment.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            wvPayment.getSettings().setJavaScriptEnabled(true);
            wvPayment.getSettings().setSupportZoom(true);
            wvPayment.getSettings().setDisplayZoomControls(false);
            wvPayment.getSettings().setBuiltInZoomControls(true);
            wvPayment.setScrollbarFadingEnabled(true);
            String stringExtra = this.getIntent().getStringExtra("url");
            tvLog.setText("\n loadurl=" + stringExtra);
            wvPayment.loadUrl(stringExtra);
            return;
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
  }
}
