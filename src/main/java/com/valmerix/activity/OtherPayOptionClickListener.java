package com.valmerix.activity;

import android.view.View;

/**
 * The international layout's "other payment options": shows the other options panel in place of
 * the main option list (back returns to the list).
 */
public final class OtherPayOptionClickListener implements View.OnClickListener {
    public final PaymentOptionActivity_Depricated_ activity;

    public OtherPayOptionClickListener(PaymentOptionActivity_Depricated_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.firebaseAnalytics.logEvent("PaymentOptions_other_options_click", null);
        activity.paymentOptionsList.setVisibility(View.GONE);
        activity.binding.layoutOtherOptions.setVisibility(View.VISIBLE);
    }
}
