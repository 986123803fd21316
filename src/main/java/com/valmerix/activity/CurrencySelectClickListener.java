package com.valmerix.activity;

import android.view.View;

/**
 * The international layout's total-with-currency text: opens the currency popup to pick another currency.
 */
public final class CurrencySelectClickListener implements View.OnClickListener {
    public final PaymentOptionActivity_Depricated_ activity;

    public CurrencySelectClickListener(PaymentOptionActivity_Depricated_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.firebaseAnalytics.logEvent("PayScr_currency_click", null);
        ((View) activity.binding.layoutPopup.rlPopup).setVisibility(View.VISIBLE);
    }
}
