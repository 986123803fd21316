/*
 * Hosts the payment page. It builds its view binding by hand from activity_web_view, wires the
 * toolbar back button, configures the WebView, and loads the URL passed in the "url" intent extra.
 * PaymentWebViewClient receives this activity and the binding, and manages the progressDialog
 * field during page loads. If a required child view is missing, creation throws
 * NullPointerException naming that view's id.
 */
package com.valmerix.activity;

import androidx.viewbinding.ViewBindings;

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

import com.valmerix.R;
import com.valmerix.databinding.AddMoreCoursesBinding;
import com.valmerix.databinding.ToolbarBinding;
import com.valmerix.Course.ClickHandler;

public class WebViewActivity extends AppCompatActivity {
  public static final int DEFAULT_FLAG = 0;
  /**
   * This field is set and dismissed by PaymentWebViewClient and stays null until the first page
   * starts loading.
   */
  public Dialog progressDialog;

  @Override
  public final void onBackPressed() {
    // Back always closes the activity; the WebView's own history is never walked back.
    finish();
    super.onBackPressed();
  }

  @Override
  @SuppressLint("SetJavaScriptEnabled")
  public final void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
    View rootView = this.getLayoutInflater().inflate(R.layout.activity_web_view, null, false);
    // missingId tracks the id currently being looked up, so the exception at the end can name the
    // view that was not found.
    int missingId = R.id.mSwipeRefreshLayout;
    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, missingId);
    if (swipeRefreshLayout != null) {
      missingId = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, missingId);
      if (toolbarView != null) {
        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
        missingId = R.id.tvLog;
        TextView tvLog = (TextView) ViewBindings.findChildViewById(rootView, missingId);
        if (tvLog != null) {
          missingId = R.id.wvPayment;
          WebView wvPayment = (WebView) ViewBindings.findChildViewById(rootView, missingId);
          if (wvPayment != null) {
            RelativeLayout rootLayout = (RelativeLayout) rootView;
            AddMoreCoursesBinding localAddMoreCoursesBinding = new AddMoreCoursesBinding(rootLayout, swipeRefreshLayout, toolbarBinding, tvLog, wvPayment);
            this.setContentView(rootLayout);
            ImageView backButton = toolbarBinding.backButton;
            backButton.setVisibility(View.VISIBLE);
            // The back button gets a ClickHandler built with this activity and code 2.
            backButton.setOnClickListener(new ClickHandler(this, 2));
            // Pull-to-refresh is disabled, so swiping down does not reload the page.
            swipeRefreshLayout.setEnabled(false);

            // View.setOnScrollChangeListener exists only from API 23, hence the version check.
            if (Build.VERSION.SDK_INT >= 23) {
              wvPayment.setOnScrollChangeListener(new ScrollChangeListener());
            }

            // The client must be set before loadUrl so the first page's start and finish events
            // reach it.
            wvPayment.setWebViewClient(new PaymentWebViewClient(this, localAddMoreCoursesBinding));
            // Compatibility mode lets a secure page load some insecure content, as the WebView
            // decides.
            wvPayment.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            wvPayment.getSettings().setJavaScriptEnabled(true);
            wvPayment.getSettings().setSupportZoom(true);
            wvPayment.getSettings().setDisplayZoomControls(false);
            wvPayment.getSettings().setBuiltInZoomControls(true);
            wvPayment.setScrollbarFadingEnabled(true);
            // A missing extra gives null: the log then reads "null", and null is passed straight
            // to loadUrl.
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
