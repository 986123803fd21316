package com.valmerix.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.valmerix.customViews.ProgressDialogHelper;
import com.razorpay.Razorpay;
import com.razorpay.RazorpayWebViewClient;

/**
 * Shows a progress dialog while Razorpay pages load in the WebView and hides it when loading ends
 * (used by the paying screens: unattempted tests, recommended tests and docs, sub-course).
 */
public final class UnAttemptedTestWebClient extends RazorpayWebViewClient {
    public final Activity activity;

    public UnAttemptedTestWebClient(Activity unAttemptedTestActivity, Razorpay razorpay) {
        super(razorpay);
        this.activity = unAttemptedTestActivity;
    }

    @Override
    public void onPageFinished(WebView webView, String string) {
        super.onPageFinished(webView, string);
        Activity unAttemptedTestActivity = this.activity;
        // Dismissing a dialog after the activity is finishing or destroyed can throw, so the
        // dialog is left alone then.
        if (unAttemptedTestActivity.isFinishing()) return;
        if (unAttemptedTestActivity.isDestroyed()) return;
        if (!ProgressDialogHelper.isShowing()) return;
        ProgressDialogHelper.dismiss();
    }

    @Override
    public void onPageStarted(WebView webView, String string, Bitmap bitmap) {
        super.onPageStarted(webView, string, bitmap);
        // Called for every page start, including redirects.
        ProgressDialogHelper.show(this.activity);
    }
}
