/*
 * Shows the shared progress dialog when a page in Razorpay's web view starts loading and hides it
 * when loading finishes, each time after passing the event on to Razorpay's client.
 */
package com.valmerix.payment.ui

import android.graphics.Bitmap
import android.webkit.WebView
import com.razorpay.Razorpay
import com.razorpay.RazorpayWebViewClient
import com.valmerix.customViews.ProgressDialogHelper

/** Razorpay's web view client on the other-options screen: a loader while a page loads. */
class PaymentWebViewClient(
    private val activity: PaymentOtherOptionActivity,
    razorpay: Razorpay?
) : RazorpayWebViewClient(razorpay) {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // A finishing or destroyed activity can't host a dialog, so none is shown.
        if (!activity.isFinishing && !activity.isDestroyed) ProgressDialogHelper.show(activity)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (!activity.isFinishing && !activity.isDestroyed && ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.dismiss()
        }
    }
}
