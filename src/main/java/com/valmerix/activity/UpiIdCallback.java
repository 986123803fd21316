/*
 * Completes a UPI payment for PaymentOptionActivity_Depricated_ once an id is entered. With isUpi
 * set, as the constructor does, it puts the id into the activity's PayU parameters, builds the UPI
 * post data and launches PayU's PaymentsActivity. The other branch reads the id from the
 * activity's input field and opens Razorpay with currency, amount, contact, email and order id.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.valmerix.callback.PaymentCallback;
import com.payu.india.PostParams.PaymentPostParams;
import com.payu.paymentparamhelper.PostData;
import com.payu.payuui.Activity.PaymentsActivity;

import java.io.Serializable;

import org.json.JSONObject;

public final class UpiIdCallback implements PaymentCallback {

    public UpiIdCallback(PaymentOptionActivity_Depricated_ activity, String contact, String email, String orderId) {
        this.activity = activity;
        this.isUpi = true;
        this.contact = contact;
        this.email = email;
        this.orderId = orderId;
    }

    @Override
    public void onUpiIdEntered(String upiId) {
        // activity is stored as Object, so it is cast back to the payment activity before its
        // fields are used.
        PaymentOptionActivity_Depricated_ paymentActivity = (PaymentOptionActivity_Depricated_) activity;
        if (isUpi) {
            paymentActivity.paymentParams.setVpa(upiId);
            PostData postData = null;
            // create the post params
            try {
                // If building the post data throws, postData stays null and payuConfig keeps its
                // previous data, but PaymentsActivity is still launched.
                postData = new PaymentPostParams(paymentActivity.paymentParams, "upi").getPaymentPostParams();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (paymentActivity.payuHashes != null) {
                paymentActivity.paymentParams.setHash(paymentActivity.payuHashes.getPaymentHash());
            }

            if (postData != null) {
                paymentActivity.payuConfig.setData(postData.getResult());
            }
            Intent intent = new Intent(paymentActivity, PaymentsActivity.class);
            intent.putExtra("payuConfig", paymentActivity.payuConfig);
            intent.putExtra("isStandAloneGpayAvailable", paymentActivity.isStandAloneGpay);
            intent.putExtra("isStandAlonePhonePeAvailable", paymentActivity.payuStarted);
            intent.putExtra("isPaymentByPhonePe", false);
            intent.putExtra("isPaymentByGPay", false);

            // The result comes back to the activity under request code 101.
            paymentActivity.startActivityForResult(intent, 101);
        } else {
            String vpa = ((EditText) paymentActivity.binding.upiLayout.etUpiId).getText().toString();
            // Only an empty string is rejected here; any non-empty text, spaces included, is
            // passed on to Razorpay.
            if (TextUtils.isEmpty(vpa)) {
                Toast.makeText(paymentActivity, "Please enter a valid UPI ID", Toast.LENGTH_SHORT).show();
            } else {
                JSONObject options = null;
                try {
                    // options is assigned before any put, so if a put throws it stays non-null,
                    // and the method, vpa and order id are still added below.
                    options = new JSONObject();
                    options.put("currency", paymentActivity.currency);
                    // finalAmount is scaled by 100 and rounded, so 12.75 gives 1275.
                    options.put("amount", (int) Math.round(paymentActivity.finalAmount * 100));
                    options.put("contact", (String) contact);
                    options.put("email", (String) email);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (options != null) {
                    try {
                        options.put("method", "upi");
                        options.put("vpa", vpa);
                        options.put("order_id", (String) orderId);
                        paymentActivity.openRazorpay(options);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * These values come from the constructor and are cast back to String when placed into the
     * Razorpay options.
     */
    public final Serializable contact;
    public final Object email;
    public final Serializable orderId;
    public final Object activity;
    public final boolean isUpi;
}
