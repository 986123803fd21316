package com.valmerix.activity;

import android.view.View;

/**
 * The international layout's pay option: pays by card through Razorpay (mode 0) once the user's details are complete.
 */
public final class InternationalPayOptionClickListener implements View.OnClickListener {
    public final PaymentOptionActivity_Depricated_ activity;

    public InternationalPayOptionClickListener(PaymentOptionActivity_Depricated_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.disableButtonClick(view);
        activity.firebaseAnalytics.logEvent("PayScr_international_pay_click", null);
        PaymentOptionActivity_Depricated_.payWithRazorpay(activity, 0);
    }
}
