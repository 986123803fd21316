// Stand-in for Razorpay Custom UI's RazorpayWebViewClient (customui not served; checkout 1.6.33 lacks it).
package com.razorpay;

import android.webkit.WebViewClient;

public class RazorpayWebViewClient extends WebViewClient {
    protected final Razorpay razorpay;

    public RazorpayWebViewClient(Razorpay razorpay) {
        this.razorpay = razorpay;
    }
}
