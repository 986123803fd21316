/*
 * Collects card details from the payment form and sends a card payment request for validation. The
 * card number loses its spaces and the expiry is split into month and year. The click does nothing
 * unless name, number, expiry and CVV are all non-empty. A JSONObject is built with the amount in
 * minor units, currency, contact, email, the card fields and the activity's order id. It is then
 * handed to paymentValidator.validateFields together with a GpayIntentHandler built on the same
 * object.
 */
package com.valmerix.activity;

import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import org.json.JSONObject;

public final class PaymentSubmitClickListener implements View.OnClickListener {

    /**
     * This is the amount as text; when it is non-empty it replaces activity.totalAmount as the
     * amount charged.
     */
    public final String amount;

    public final SubscriptionPaymentActivity_Depricated activity;

    public final String email;

    public final String contact;

    public PaymentSubmitClickListener(SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity_Depricated,
                                      String str, String str2, String str3) {
        this.activity = subscriptionPaymentActivity_Depricated;

        this.amount = str;
        this.contact = str2;
        this.email = str3;
    }

    @Override
    public final void onClick(View view) {
        String str2;
        double d = this.activity.totalAmount;
        String obj = ((TextInputEditText) this.activity.binding.cardDetails.etCardName).getText().toString();
        String obj2 = ((TextInputEditText) this.activity.binding.cardDetails.etCardNumber).getText().toString();
        String str3 = "";
        String replace = obj2.replace(" ", str3);
        String obj3 = ((TextInputEditText) this.activity.binding.cardDetails.etExpiry).getText().toString();
        if (!TextUtils.isEmpty(obj3)) {
            // The expiry is split at '/' into month and year; text with no '/' is not submitted.
            int indexOf = obj3.indexOf('/');
            if (indexOf < 0) {
                return;
            }
            // For MM/YY, the month gets MM and the year gets YY; everything after the first '/'
            // becomes the year.
            str3 = obj3.substring(0, indexOf);
            str2 = obj3.substring(indexOf + 1);
        } else {
            // With an empty expiry both parts stay empty, but the check below returns anyway.
            str2 = str3;
        }
        String obj4 = ((TextInputEditText) this.activity.binding.cardDetails.etCvv).getText().toString();
        if (TextUtils.isEmpty(obj4) || TextUtils.isEmpty(obj3) || TextUtils.isEmpty(obj) || TextUtils.isEmpty(replace)) {
            return;
        }
        double d2 = this.activity.totalAmount;
        String str4 = this.amount;
        if (!TextUtils.isEmpty(str4)) {
            // A non-numeric string makes parseDouble throw. This is outside both try blocks, so
            // the exception leaves onClick.
            d2 = Double.parseDouble(str4);
        }
        // The amount goes in minor units and is rounded to the nearest unit, for example 499.99 becomes
        // 49999.
        double d3 = d2 * 100.0d;
        int i = (int) Math.round(d3);
        JSONObject jSONObject = null;
        try {
            jSONObject = new JSONObject();
            // A null currency throws here, and the catch keeps the partly filled object. That
            // object still gets the card fields, because only a failed constructor leaves it null.
            jSONObject.put("currency", this.activity.currency.toUpperCase());
            jSONObject.put("amount", i);
            jSONObject.put("contact", this.contact);
            jSONObject.put("email", this.email);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (jSONObject != null) {
            try {
                jSONObject.put("method", "card");
                jSONObject.put("card[name]", obj);
                jSONObject.put("card[number]", replace);
                jSONObject.put("card[expiry_month]", str3);
                jSONObject.put("card[expiry_year]", str2);
                jSONObject.put("card[cvv]", obj4);
                jSONObject.put("order_id", this.activity.orderId);
                jSONObject.toString();
                SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity_Depricated = this.activity;
                subscriptionPaymentActivity_Depricated.paymentValidator.validateFields(jSONObject, new com.payu.gpay.intent.GpayIntentHandler(subscriptionPaymentActivity_Depricated, jSONObject, 3));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
