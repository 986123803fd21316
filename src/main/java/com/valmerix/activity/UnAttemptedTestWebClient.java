package com.valmerix.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.valmerix.customViews.ProgressDialogHelper;
import com.razorpay.Razorpay;
import com.razorpay.RazorpayWebViewClient;

/**
 * Shows a progress dialog while Razorpay pages load in the WebView and hides it when loading ends.
 */
public final class UnAttemptedTestWebClient extends RazorpayWebViewClient {
    public final UnAttemptedTestActivity activity;

    public UnAttemptedTestWebClient(UnAttemptedTestActivity unAttemptedTestActivity, Razorpay razorpay) {
        super(razorpay);
        this.activity = unAttemptedTestActivity;
    }

    @Override
    public void onPageFinished(WebView webView, String string) {
        super.onPageFinished(webView, string);
        UnAttemptedTestActivity unAttemptedTestActivity = this.activity;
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
