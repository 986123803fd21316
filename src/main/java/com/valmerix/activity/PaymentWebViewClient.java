/*
 * Drives the payment WebView hosted by WebViewActivity. It shows a blocking progress dialog while
 * each page loads, writes each load event to the log TextView, and watches navigations for the
 * subscription return path. The dialog lives in the activity's progressDialog field: onPageStarted
 * creates it and onPageFinished dismisses it, so both callbacks share that one slot. When a
 * navigation reaches the return path, a runnable is posted to the main thread to run 800 ms later.
 * It carries the session id when one is present; otherwise a different runnable is posted.
 */
package com.valmerix.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.valmerix.R;
import com.valmerix.databinding.AddMoreCoursesBinding;
import com.valmerix.util.ProgressWheel;

import java.util.Objects;

public final class PaymentWebViewClient extends WebViewClient {

    public final WebViewActivity activity1;

    public final AddMoreCoursesBinding binding1;


    public PaymentWebViewClient(WebViewActivity activity, AddMoreCoursesBinding binding) {
        this.activity1 = activity;
        this.binding1 = binding;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
      AddMoreCoursesBinding binding = this.binding1;
      super.onPageFinished(webView, url);
      // Each event replaces the log text rather than appending to it, so only the latest event
      // stays visible.
      binding.tvLog.setText(String.valueOf("\n onpage fiished=") + url);
      WebViewActivity host = this.activity1;
        // The lifecycle checks keep the dialog from being dismissed against an activity that is
        // finishing or already destroyed.
        if (host.progressDialog != null && host.progressDialog.isShowing() && !host.isFinishing() && !host.isDestroyed()) {
            host.progressDialog.dismiss();
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        AddMoreCoursesBinding binding = this.binding1;
        super.onPageStarted(webView, url, bitmap);
        binding.tvLog.setText(String.valueOf("\n onpagestaert=") + url);
        WebViewActivity host = this.activity1;
        host.getClass();
        // A redirect can start a new page before the previous one finished
        if (host.progressDialog != null && host.progressDialog.isShowing()) {
            host.progressDialog.dismiss();
        }
        host.progressDialog = new Dialog(host, android.R.style.Theme_Translucent_NoTitleBar);
        host.progressDialog.setContentView(R.layout.dialog_progress);
        TextView progressText = (TextView) host.progressDialog.findViewById(R.id.tvProgress);
        TextView progressValue = (TextView) host.progressDialog.findViewById(R.id.progress);
        progressText.setText("Please wait..");
        progressValue.setText("");
        ((ProgressWheel) host.progressDialog.findViewById(R.id.progress_wheel)).spin();
        Window window = host.progressDialog.getWindow();
        window.getAttributes().dimAmount = 0.6F;
        // Flag 2 is FLAG_DIM_BEHIND, which makes the 0.6 dim amount take effect behind the dialog.
        window.addFlags(2);
        // Neither back nor an outside tap closes the dialog. Only onPageFinished, or the next
        // onPageStarted, removes it.
        host.progressDialog.setCancelable(false);
        host.progressDialog.setCanceledOnTouchOutside(false);
        // If the activity is already finishing, the new dialog is created but never shown.
        if (!host.isFinishing()) {
            host.progressDialog.show();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // webView.getUrl() is the page currently shown, not the one being requested; the log
        // records both.
        binding1.tvLog.setText("\n onpage override=" + webView.getUrl().toString() + "\n req= " + webResourceRequest.getUrl().toString());
        webView.getUrl();
        Objects.toString(webResourceRequest.getUrl());

        // This checks the current page, not the request, and sets result -1 (RESULT_OK) before
        // finishing. The method still goes on to check the return path below.
        if (webView.getUrl().toString().startsWith("https://scholarship.example/")) {
            this.activity1.setResult(-1);
            this.activity1.finish();
        }

        String toProcess = webResourceRequest.getUrl().toString();

        // Prefer the page URL if it contains the return path, otherwise use the requested URL
        if (webView.getUrl().contains("StripePay/SubscriptionReturn")) {
            toProcess = webView.getUrl();
        }

        if (toProcess.contains("StripePay/SubscriptionReturn")) {
            Uri uri = Uri.parse(toProcess);

            String sessionId = uri.getQueryParameter("session_id");

            // A missing session_id parameter goes to a separate runnable instead of the
            // session-return one.
            if (sessionId != null) {
                Intent returnIntent = new Intent();
                // The callback returns at once, and the runnable runs on the main thread 800 ms
                // later.
                new Handler(Looper.getMainLooper()).postDelayed(
                        new SessionReturnRunnable(this, returnIntent, sessionId),
                        800
                );
            } else {
                new Handler(Looper.getMainLooper()).postDelayed(
                        new SessionMissingRunnable(this),
                        800
                );
            }
        }

        // Returning false lets the WebView load every requested URL itself, including the return
        // URL.
        return false;
    }

}
