package com.valmerix.activity;

import android.view.View;

/** "Skip" on the buy-later dialog of the subscription screen: the dialog closes and so does the screen. */
public final class PaymentOptionClickListener implements View.OnClickListener {
    public final SubscriptionPaymentActivity_Depricated activity;

    public PaymentOptionClickListener(SubscriptionPaymentActivity_Depricated activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.firebaseAnalytics.logEvent("Sub_Exitpopup_buylater_skip", null);
        if (activity.buyLaterDialog != null) {
            activity.buyLaterDialog.dismiss();
        }
        activity.finish();
    }
}
