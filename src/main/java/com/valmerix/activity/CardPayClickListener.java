/*
 * Reads the card form, rejects incomplete input and builds a Razorpay card request, then chains
 * Razorpay's field validation into submission. Once the button is disabled, it is re-enabled on
 * each path that ends the attempt without success: a validation error, a submit exception or a
 * payment error. Both payment outcomes call getTransactionDetails with the order id and amount,
 * and the last argument tells whether Razorpay reported an error.
 */
package com.valmerix.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.razorpay.PaymentResultListener;
import com.razorpay.ValidationListener;

import org.json.JSONObject;

import java.util.Locale;
import java.util.Map;

/**
 * The deprecated subscription screen's card form pay button: builds the Razorpay card payment
 * from the form, has Razorpay validate it and then submits it; the outcome is checked with the
 * server through the order's transaction details.
 */
public final class CardPayClickListener implements View.OnClickListener {
    public final SubscriptionPaymentActivity_Depricated activity;
    public final String email;
    public final String currency;
    public final String amount;

    public CardPayClickListener(SubscriptionPaymentActivity_Depricated activity, String email, String currency, String amount) {
        this.activity = activity;
        this.email = email;
        this.currency = currency;
        this.amount = amount;
    }

    @Override
    public void onClick(View view) {
        String cardName = activity.binding.cardPayment.etName.getText().toString().trim();
        // Spaces typed to group the digits are dropped, so "4111 1111" is sent as "41111111".
        String cardNumber = activity.binding.cardPayment.etCoupon.getText().toString().replace(" ", "");
        String expiry = activity.binding.cardPayment.etExpiry.getText().toString();
        String cvv = activity.binding.cardPayment.etCvv.getText().toString();
        // slash <= 0 catches both a missing slash (-1) and an empty month (slash at index 0); the
        // year after the slash is not checked here.
        int slash = expiry.indexOf('/');
        if (TextUtils.isEmpty(cardName) || TextUtils.isEmpty(cardNumber) || TextUtils.isEmpty(cvv) || slash <= 0) {
            Toast.makeText(activity, "Please fill in all card details", Toast.LENGTH_SHORT).show();
            return;
        }
        // Checked after the form, so an unset Razorpay client ends the click silently with the
        // button still enabled.
        if (activity.razorpay == null) return;
        final JSONObject payment = new JSONObject();
        try {
            // The amount goes in the smallest currency unit: "499.5" becomes 49950.
            payment.put("amount", (int) Math.round(Double.parseDouble(amount) * 100));
            payment.put("currency", TextUtils.isEmpty(currency) ? "INR" : currency.toUpperCase(Locale.ROOT));
            payment.put("email", email);
            // With no cached user data, contact is sent as an empty string.
            payment.put("contact", activity.userCache.getUserData() == null ? "" : activity.userCache.getUserData().getMobile()); // Razorpay needs the payer's phone
            payment.put("order_id", activity.orderId);
            payment.put("method", "card");
            payment.put("card[name]", cardName);
            payment.put("card[number]", cardNumber);
            // For "12/27" slash is 2, giving month "12" and year "27".
            payment.put("card[expiry_month]", expiry.substring(0, slash));
            payment.put("card[expiry_year]", expiry.substring(slash + 1));
            payment.put("card[cvv]", cvv);
        } catch (Exception e) {
            // A non-numeric amount makes parseDouble throw; the click then ends here with no toast
            // and the button still enabled.
            e.printStackTrace();
            return;
        }
        // Disabled only once the request is built, which blocks a second submission while
        // validation and payment run.
        view.setEnabled(false);
        activity.razorpay.validateFields(payment, new ValidationListener() {
            @Override
            public void onValidationSuccess() {
                try {
                    activity.razorpay.submit(payment, new PaymentResultListener() {
                        @Override
                        public void onPaymentSuccess(String paymentId) {
                            // The button stays disabled after a success.
                            activity.getTransactionDetails(activity.orderId, amount, false);
                        }

                        @Override
                        public void onPaymentError(int code, String description) {
                            view.setEnabled(true);
                            activity.getTransactionDetails(activity.orderId, amount, true);
                        }
                    });
                } catch (Exception e) {
                    view.setEnabled(true);
                    e.printStackTrace();
                }
            }

            @Override
            public void onValidationError(Map<String, String> error) {
                view.setEnabled(true);
                Toast.makeText(activity, "Validation: " + error.get("field") + " " + error.get("description"), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
