/*
 * The screen is held as an Object and onClick branches on its type. The payment-options
 * constructor keeps the order id it is given; the subscription constructor leaves orderId null,
 * and that branch uses the screen's own orderId. Both branches read the UPI id, stop with a toast
 * when it is empty and build Razorpay options with the amount times 100. Only the subscription
 * branch validates, submits and then checks the transaction itself.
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
 * "Pay" of a payment screen's UPI-id form (the wallet form of its layout): the entered UPI id is
 * paid through Razorpay for the screen's order. The old payment-options screen opens its own
 * Razorpay checkout (openRazorpay); the subscription screen submits to its Razorpay and checks the
 * transaction afterwards, as its card form does.
 */
public final class WalletPayClickListener implements View.OnClickListener {
    /**
     * This is either screen type; the instanceof test in onClick decides which cast applies.
     */
    public final Object activity;
    public final String contact;
    public final String email;
    public final String orderId;

    public WalletPayClickListener(PaymentOptionActivity_Depricated_ activity, String contact, String email, String orderId) {
        this.activity = activity;
        this.contact = contact;
        this.email = email;
        this.orderId = orderId;
    }

    public WalletPayClickListener(SubscriptionPaymentActivity_Depricated activity, String email, String contact) {
        this.activity = activity;
        this.contact = contact;
        this.email = email;
        this.orderId = null;
    }

    @Override
    public void onClick(View view) {
        if (activity instanceof PaymentOptionActivity_Depricated_) {
            PaymentOptionActivity_Depricated_ screen = (PaymentOptionActivity_Depricated_) activity;
            String vpa = screen.binding.walletLayout.mobileInput.getText().toString().trim();
            if (TextUtils.isEmpty(vpa)) {
                Toast.makeText(screen, "Please enter a valid UPI ID", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                JSONObject options = new JSONObject();
                options.put("currency", screen.currency);
                // The amount is rounded after scaling, so a finalAmount of 499.5 is sent as 49950.
                options.put("amount", (int) Math.round(screen.finalAmount * 100));
                options.put("contact", contact);
                options.put("email", email);
                options.put("method", "upi");
                options.put("vpa", vpa);
                options.put("order_id", orderId);
                screen.openRazorpay(options);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        SubscriptionPaymentActivity_Depricated screen = (SubscriptionPaymentActivity_Depricated) activity;
        String vpa = screen.binding.walletPayment.etWallet.getText().toString().trim();
        if (TextUtils.isEmpty(vpa)) {
            Toast.makeText(screen, "Please enter a valid UPI ID", Toast.LENGTH_SHORT).show();
            return;
        }
        // Without a Razorpay instance on the screen, the tap does nothing and shows no message.
        if (screen.razorpay == null) return;
        // This keeps the unscaled payable amount (e.g. "499.5") for the transaction check, not the
        // value times 100 sent to Razorpay.
        final String amount = String.valueOf(screen.payableAmount);
        final JSONObject payment = new JSONObject();
        try {
            payment.put("amount", (int) Math.round(screen.payableAmount * 100));
            // An empty currency falls back to "INR". Otherwise it is upper-cased with Locale.ROOT,
            // so the device locale cannot change the letters.
            payment.put("currency", TextUtils.isEmpty(screen.currency) ? "INR" : screen.currency.toUpperCase(Locale.ROOT));
            payment.put("email", email);
            payment.put("contact", contact);
            payment.put("order_id", screen.orderId);
            payment.put("method", "upi");
            payment.put("vpa", vpa);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The button stays disabled through validation and submission. Only a validation or
        // payment error turns it back on, so after a success it stays off while the transaction is
        // checked.
        view.setEnabled(false);
        screen.razorpay.validateFields(payment, new ValidationListener() {
            @Override
            public void onValidationSuccess() {
                screen.razorpay.submit(payment, new PaymentResultListener() {
                    @Override
                    public void onPaymentSuccess(String paymentId) {
                        // The transaction for the screen's order is checked with the flag false
                        // after success.
                        screen.getTransactionDetails(screen.orderId, amount, false);
                    }

                    @Override
                    public void onPaymentError(int code, String description) {
                        view.setEnabled(true);
                        // The same check runs after a payment error, with the flag set to true.
                        screen.getTransactionDetails(screen.orderId, amount, true);
                    }
                });
            }

            @Override
            public void onValidationError(Map<String, String> error) {
                view.setEnabled(true);
                // The error map's "field" and "description" entries are shown; a missing key shows
                // as "null".
                Toast.makeText(screen, "Validation: " + error.get("field") + " " + error.get("description"), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
