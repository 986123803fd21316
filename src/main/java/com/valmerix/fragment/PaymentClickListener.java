/*
 * Handles a click on the card payment button. With a network connection, it reads name, number,
 * expiry and CVV from the card form. Only when all four are non-empty does it build a JSON object
 * with currency, amount, contact, email, card fields and order id. It then hands that object to
 * razorpay.validateFields with a CardFieldsValidationListener that receives the same object. Any
 * empty field makes the click do nothing, and with no network the no-internet dialog is shown.
 */
package com.valmerix.fragment;

import android.text.TextUtils;
import android.view.View;

import com.valmerix.util.CommonUtil;
import com.google.android.material.textfield.TextInputEditText;

import org.json.JSONObject;

public final class PaymentClickListener implements View.OnClickListener {

    public final String amount;
    public final String contact;
    public final String email;
    public final CourseSubFragment fragment;

    public PaymentClickListener(CourseSubFragment fragment, String amount, String contact, String email) {
        this.fragment = fragment;
        this.amount = amount;
        this.contact = contact;
        this.email = email;
    }

    @Override
    public final void onClick(View v) {
        if (CommonUtil.Companion.isNetworkAvailable(fragment.getActivity())) {
            String cardName = ((TextInputEditText) fragment.binding.layoutCardPayment.etCardName).getText().toString();
            // Spaces are removed from the number before it is sent.
            String cardNumber = ((TextInputEditText) fragment.binding.layoutCardPayment.etCardNumber).getText().toString().replace(" ", "");
            String expDate = ((TextInputEditText) fragment.binding.layoutCardPayment.etExpiry).getText().toString();
            int slashIndex, length;
            String expMonth = "", expYear = "";
            if (!TextUtils.isEmpty(expDate)) {
                slashIndex = expDate.indexOf('/');
                length = expDate.length();
                // This expects "MM/YY". A date with no slash leaves month and year empty.
                if (slashIndex >= 0) {
                    // For "07/27" the slash is at index 2, giving month "07" and year "27".
                    expMonth = expDate.substring(0, slashIndex);
                    expYear = expDate.substring(slashIndex + 1, length);
                }
            }
            String cvv = ((TextInputEditText) fragment.binding.layoutCardPayment.etCvv).getText().toString();
            JSONObject paymentParams = null;
            if (!TextUtils.isEmpty(cvv) && !TextUtils.isEmpty(expDate) && !TextUtils.isEmpty(cardName) && !TextUtils.isEmpty(cardNumber)) {
                try {
                    paymentParams = new JSONObject();
                    // Currency comes from the saved "payment_currency_type" preference, defaulting
                    // to an empty string.
                    paymentParams.put("currency", fragment.sharedPreferences.getString("payment_currency_type", ""));
                    // Amount in the smallest currency unit
                    paymentParams.put("amount", (int) Math.round(Double.parseDouble(amount) * 100));
                    paymentParams.put("contact", contact);
                    paymentParams.put("email", email);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Card fields are added in a second step only if the object exists. Validation is
                // started inside this try, so a JSON error skips it.
                if (paymentParams != null) {
                    try {
                        paymentParams.put("method", "card");
                        paymentParams.put("card[name]", cardName);
                        paymentParams.put("card[number]", cardNumber);
                        paymentParams.put("card[expiry_month]", expMonth);
                        paymentParams.put("card[expiry_year]", expYear);
                        paymentParams.put("card[cvv]", cvv);
                        paymentParams.put("order_id", fragment.orderId);
                        fragment.razorpay.validateFields(paymentParams, new CardFieldsValidationListener(fragment, paymentParams));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else
            CommonUtil.showNoInternetDialog(fragment.getActivity());
    }
}
