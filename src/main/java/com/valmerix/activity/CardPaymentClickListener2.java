/*
 * Collects card details from the payment form when the pay button is clicked and submits them,
 * with the order details, for validation. Spaces are removed from the card number and the expiry
 * is split into month and year; nothing happens unless name, number, expiry and CVV are all
 * non-empty. The request JSON is built in two stages: amount, currency, contact and email first,
 * then the method, the card fields and the activity's order id. validateFields is then called with
 * a CardFieldsValidationListener holding the same object, and the activity is told the payment has
 * started.
 */
package com.valmerix.activity;

import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Locale;

import org.json.JSONObject;

public final class CardPaymentClickListener2 implements View.OnClickListener {
    public final SubCourseActivity__ activity;
    public final String amount;
    public final String contact;
    public final String email;

    public CardPaymentClickListener2(SubCourseActivity__ activity, String amount, String contact, String email) {
        this.activity = activity;
        this.amount = amount;
        this.contact = contact;
        this.email = email;
    }

    @Override
    public final void onClick(View view) {
        String cardName = ((TextInputEditText) activity.binding.cardLayout.etCardName).getText().toString();
        // The grouping spaces added by the number formatter are removed before the number is sent.
        String cardNumber = ((TextInputEditText) activity.binding.cardLayout.etCardNumber).getText().toString().replace(" ", "");
        String cardValidity = ((TextInputEditText) activity.binding.cardLayout.etExpiry).getText().toString();

        String cardExpiryMonth = "";
        String cardExpiryYear = "";
        if (!TextUtils.isEmpty(cardValidity)) {
            // Expiry is split at '/'. Input without a slash leaves month and year empty.
            int index = cardValidity.indexOf('/');
            if (index >= 0) {
                // For "08/27" the month is "08" and the year "27"; neither part is trimmed or
                // range-checked here.
                cardExpiryMonth = cardValidity.substring(0, index);
                cardExpiryYear = cardValidity.substring(index + 1);
            }
        }
        String cardCvv = ((TextInputEditText) activity.binding.cardLayout.etCvv).getText().toString();

        // All four fields must be non-empty or the click does nothing; an expiry without a slash
        // still passes and sends empty month and year.
        if (!TextUtils.isEmpty(cardCvv) && !TextUtils.isEmpty(cardValidity) && !TextUtils.isEmpty(cardName) && !TextUtils.isEmpty(cardNumber)) {

            JSONObject createOrderJson = null;
            try {
                // The amount is converted to the smallest currency unit: "499.5" becomes 49950. A
                // leftover fraction is rounded to the nearest whole unit.
                double orderAmount = Double.parseDouble(amount) * 100;
                createOrderJson = new JSONObject();
                // The currency code comes from preferences and is upper-cased; a missing
                // preference gives an empty string.
                createOrderJson.put("currency", activity.prefs.getString("payment_currency_type", "").toUpperCase(Locale.ROOT));
                createOrderJson.put("amount", (int) Math.round(orderAmount));
                createOrderJson.put("contact", contact);
                createOrderJson.put("email", email);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Null here when parsing the amount threw, since the object is created only after the
            // parse; the click then ends without any request.
            if (createOrderJson != null) {
                try {
                    createOrderJson.put("method", "card");
                    createOrderJson.put("card[name]", cardName);
                    createOrderJson.put("card[number]", cardNumber);
                    createOrderJson.put("card[expiry_month]", cardExpiryMonth);
                    createOrderJson.put("card[expiry_year]", cardExpiryYear);
                    createOrderJson.put("card[cvv]", cardCvv);

                    createOrderJson.put("order_id", activity.orderId);
                    // The listener is handed the same JSON object, so it holds the full request
                    // with order and card fields.
                    activity.razorpay.validateFields(createOrderJson, new CardFieldsValidationListener(activity, createOrderJson));
                    // Called straight after validation is requested, without waiting for its
                    // outcome.
                    activity.onCardPaymentStarted();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
