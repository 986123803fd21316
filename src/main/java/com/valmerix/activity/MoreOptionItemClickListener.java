package com.valmerix.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.Locale;

/**
 * A tapped entry of the old payment-options screen's "more options" list: its pay-later provider
 * opens in Razorpay's checkout for the screen's order, as the listed providers (getsimpl, lazypay,
 * icic) do.
 */
public final class MoreOptionItemClickListener implements AdapterView.OnItemClickListener {
    public final PaymentOptionActivity_Depricated_ activity;
    public final String email;
    public final String contact;
    public final String orderId;

    public MoreOptionItemClickListener(PaymentOptionActivity_Depricated_ activity, String email, String contact, String orderId) {
        this.activity = activity;
        this.email = email;
        this.contact = contact;
        this.orderId = orderId;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < 0 || position >= activity.moreOptionNames.size()) return;
        String provider = activity.moreOptionNames.get(position).toLowerCase(Locale.ROOT).replace(" ", "");
        PaymentOptionActivity_Depricated_.openRazorpayCheckout(activity, contact, email, provider, orderId);
    }
}
