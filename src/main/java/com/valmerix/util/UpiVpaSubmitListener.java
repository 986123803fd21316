/*
 * Receives the UPI address entered in the dialog and starts the payment with it, through PayU or
 * Razorpay depending on the flag given at construction. Both routes read params, hashes, config or
 * order details that are already stored on the shared PaymentApiUtility, so the order must be set
 * up there first.
 */
package com.valmerix.util;

import android.content.Intent;
import android.text.TextUtils;

import com.valmerix.callback.PaymentCallback;
import com.payu.india.Model.PayuHashes;
import com.payu.paymentparamhelper.PostData;
import com.payu.payuui.Activity.PaymentsActivity;

import org.json.JSONObject;

public final class UpiVpaSubmitListener implements PaymentCallback {
    public final PaymentApiUtility paymentApiUtility;
    public final boolean usePayU;

    public UpiVpaSubmitListener(PaymentApiUtility paymentApiUtility, boolean usePayU) {
        this.paymentApiUtility = paymentApiUtility;
        this.usePayU = usePayU;
    }


    @Override
    public final void onVpaSubmitted(String str) {
        PaymentApiUtility paymentApiUtility = this.paymentApiUtility;
        // The PayU route runs even for an empty address. If building the post data fails, the
        // error is printed and the config's data is left unchanged.
        if (this.usePayU) {
            paymentApiUtility.paymentParams.setVpa(str);
            PostData postData = null;
            try {
                postData = new com.payu.india.PostParams.PaymentPostParams(paymentApiUtility.paymentParams, "upi").getPaymentPostParams();
            } catch (Exception e) {
                e.printStackTrace();
            }
            PayuHashes payuHashes = paymentApiUtility.payuHashes;
            if (payuHashes != null) {
                paymentApiUtility.paymentParams.setHash(payuHashes.getPaymentHash());
            }
            if (postData != null) {
                paymentApiUtility.payuConfig.setData(postData.getResult());
            }
            // PaymentsActivity gets the config and which standalone apps are available, with both
            // pay-by-app flags off. Its result returns with request code 101.
            Intent intent = new Intent(paymentApiUtility.activity, PaymentsActivity.class);
            intent.putExtra("payuConfig", paymentApiUtility.payuConfig);
            intent.putExtra("isStandAloneGpayAvailable", paymentApiUtility.standAloneGpayAvailable);
            intent.putExtra("isStandAlonePhonePeAvailable", paymentApiUtility.standAlonePhonePeAvailable);
            intent.putExtra("isPaymentByPhonePe", false);
            intent.putExtra("isPaymentByGPay", false);
            paymentApiUtility.activity.startActivityForResult(intent, 101);
        } else if (!TextUtils.isEmpty(str)) {
            JSONObject jSONObject = null;
            try {
                jSONObject = new JSONObject();
                jSONObject.put("currency", paymentApiUtility.currency);
                // The amount goes in hundredths as a rounded integer, so 499.99 becomes 49999.
                jSONObject.put("amount", (int) Math.round(paymentApiUtility.amount * 100));
                jSONObject.put("contact", paymentApiUtility.phone);
                jSONObject.put("email", paymentApiUtility.email);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            if (jSONObject != null) {
                try {
                    jSONObject.put("method", "upi");
                    jSONObject.put("vpa", str);
                    jSONObject.put("order_id", paymentApiUtility.orderId);
                    // The request is checked by validateFields before any payment starts. Errors
                    // while filling or sending it are only printed.
                    paymentApiUtility.razorpay.validateFields(jSONObject, new RazorpayValidationListener(paymentApiUtility, jSONObject, false));
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        }
    }
}
