// Stand-in for Razorpay Custom UI's Razorpay client (com.razorpay:customui / standard-core are not
// served; checkout 1.6.33 lacks it). A payment service is not rebuilt: the payload is checked for the
// fields a payment needs, but nothing is ever paid: submit reports a payment error, and the calls that
// need Razorpay's servers (payment methods, VPA check) report failure.
package com.razorpay;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Razorpay extends OtpelfBaseRazorpay {
    /** The code passed to onPaymentError: the payment did not happen. */
    public static final int PAYMENT_NOT_AVAILABLE = 0;
    public static final String NOT_AVAILABLE = "Razorpay payment is not available in this build";
    private static final String[] REQUIRED_FIELDS = {"amount", "contact", "email", "method"};

    private String apiKey;
    private WebView webView;

    public Razorpay(Activity activity, String apiKey) {
        this.apiKey = apiKey;
    }

    public void changeApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public void setWebviewClient(RazorpayWebViewClient client) {
        if (webView != null) {
            webView.setWebViewClient(client);
        }
    }

    public void getPaymentMethods(PaymentMethodsCallback callback) {
        callback.onError(NOT_AVAILABLE);
    }

    public void isValidVpa(String vpa, ValidateVpaCallback callback) {
        callback.onFailure();
    }

    public void validateFields(JSONObject payload, ValidationListener listener) {
        Map<String, String> errors = new HashMap<>();
        for (String field : REQUIRED_FIELDS) {
            if (payload == null || !payload.has(field)) {
                errors.put(field, field + " is required");
            }
        }
        if (errors.isEmpty()) {
            listener.onValidationSuccess();
        } else {
            listener.onValidationError(errors);
        }
    }

    public void submit(JSONObject payload, PaymentResultListener listener) {
        listener.onPaymentError(PAYMENT_NOT_AVAILABLE, NOT_AVAILABLE);
    }

    public void submit(JSONObject payload, PaymentResultWithDataListener listener) {
        listener.onPaymentError(PAYMENT_NOT_AVAILABLE, NOT_AVAILABLE, new PaymentData());
    }
}
