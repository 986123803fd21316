/*
 * Razorpay web view client that ties the shared progress dialog to page loads. It shows the dialog
 * when a page starts and hides it when the page finishes, after letting the Razorpay base class
 * handle each event first.
 */
package com.valmerix.util;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.valmerix.customViews.ProgressDialogHelper;
import com.razorpay.Razorpay;
import com.razorpay.RazorpayWebViewClient;

public final class PaymentWebViewClient extends RazorpayWebViewClient {
    public final PaymentApiUtility paymentApiUtility;

    public PaymentWebViewClient(PaymentApiUtility paymentApiUtility, Razorpay razorpay) {
        super(razorpay);
        this.paymentApiUtility = paymentApiUtility;
    }


    @Override // com.razorpay.RazorpayWebViewClient, android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        PaymentApiUtility paymentApiUtility = this.paymentApiUtility;
        // Hiding is skipped when the activity is finishing or destroyed, and when no dialog is
        // showing, so a late page event leaves a closing window alone.
        if (!paymentApiUtility.activity.isFinishing() && !paymentApiUtility.activity.isDestroyed() && ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.hide();
        }
    }

    @Override // com.razorpay.RazorpayWebViewClient, android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        ProgressDialogHelper.show(this.paymentApiUtility.activity);
    }
}
