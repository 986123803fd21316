package com.valmerix.activity;

import android.view.View;

/**
 * The international layout's change-currency button: opens the currency popup, as the total text does.
 */
public final class ChangeCurrencyClickListener implements View.OnClickListener {
    public final PaymentOptionActivity_Depricated_ activity;

    public ChangeCurrencyClickListener(PaymentOptionActivity_Depricated_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.firebaseAnalytics.logEvent("PayScr_change_currency_click", null);
        ((View) activity.binding.layoutPopup.rlPopup).setVisibility(View.VISIBLE);
    }
}
