package com.valmerix.activity;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

/**
 * A bank picked in the deprecated payment screen's net-banking list: the order is paid through
 * that bank with Razorpay (the list entry is the bank's Razorpay code, as in the newer payment
 * screen). Positions outside the list are ignored.
 */
public final class BankItemClickListener implements AdapterView.OnItemClickListener {
    public final PaymentOptionActivity_Depricated_ activity;
    public final String email;
    public final String contact;
    public final String orderId;

    public BankItemClickListener(PaymentOptionActivity_Depricated_ activity, String email, String contact, String orderId) {
        this.activity = activity;
        this.email = email;
        this.contact = contact;
        this.orderId = orderId;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < 0 || position >= activity.bankNames.size()) return;
        try {
            JSONObject request = new JSONObject();
            request.put("currency", activity.currency);
            // Same unit as the UPI request: the amount times 100, rounded to whole paise.
            request.put("amount", (int) Math.round(activity.finalAmount * 100));
            request.put("contact", contact);
            request.put("email", email);
            request.put("method", "netbanking");
            request.put("bank", activity.bankNames.get(position));
            request.put("key_id", activity.razorPayKey);
            request.put("order_id", orderId);
            activity.firebaseAnalytics.logEvent("PayScr_netbanking_bank_click", null);
            activity.openRazorpay(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
