/*
 * Starts a UPI payment from the subscription screen when a non-empty UPI id is typed. It builds a
 * JSON options object from the activity's currency, amount and order id plus the given contact and
 * email. It then passes the object to the activity's validator together with a GpayIntentHandler.
 * An empty id only shows a toast.
 */
package com.valmerix.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Locale;

import org.json.JSONObject;

public final class UpiPaymentClickListener implements View.OnClickListener {
    public final SubscriptionPaymentActivity_Depricated activity;

    public final String contact;

    public final String email;

    public UpiPaymentClickListener(
            SubscriptionPaymentActivity_Depricated activity,
            String contact,
            String email) {
        this.activity = activity;
        this.contact = contact;
        this.email = email;
    }

    @Override
    public final void onClick(View v) {
        SubscriptionPaymentActivity_Depricated activity = this.activity;
        String upiId =
                (((EditText) activity.binding.upiSection.upiInput).getText()).toString();
        if (!TextUtils.isEmpty(upiId)) {
            JSONObject options = null;

            try {
                options = new JSONObject();
                // Locale.ROOT keeps the upper-casing independent of the device language, so "inr"
                // becomes "INR".
                options.put("currency", activity.currency.toUpperCase(Locale.ROOT));
                // Amount goes in the smallest currency unit: 499.75 is scaled first, then rounded,
                // giving 49975. The fraction is kept.
                options.put("amount", Math.round(activity.amount * 100));
                options.put("contact", contact);
                options.put("email", email);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // options is assigned before the first put, so it is never null here. If a put above
            // throws, the object still reaches this block holding only the fields set before the
            // failure.
            if (options != null) {
                try {
                    options.put("method", "upi");
                    options.put("vpa", upiId);
                    options.put("order_id", activity.orderId);

                    activity.validator.validateFields(options, new com.payu.gpay.intent.GpayIntentHandler(activity, options, 3));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else Toast.makeText(activity, "Please enter a valid UPI ID", Toast.LENGTH_SHORT).show();
    }
}
