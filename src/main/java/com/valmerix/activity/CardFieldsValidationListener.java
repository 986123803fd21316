package com.valmerix.activity;

import android.view.View;
import android.widget.Toast;

import com.razorpay.ValidationListener;

import org.json.JSONObject;

import java.util.Map;

/**
 * Razorpay's check of the sub-course screen's card form: valid fields are submitted as the
 * payment (the screen gets the result as its PaymentResultListener); invalid ones hide the payment
 * web view again and name the field.
 */
public final class CardFieldsValidationListener implements ValidationListener {
    public final SubCourseActivity__ activity;
    public final JSONObject payment;

    public CardFieldsValidationListener(SubCourseActivity__ activity, JSONObject payment) {
        this.activity = activity;
        this.payment = payment;
    }

    @Override
    public void onValidationSuccess() {
        try {
            activity.razorpay.submit(payment, activity);
        } catch (Exception e) {
            e.printStackTrace();
            activity.paymentWebView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onValidationError(Map<String, String> error) {
        activity.paymentWebView.setVisibility(View.GONE);
        Toast.makeText(activity, "Validation: " + error.get("field") + " " + error.get("description"), Toast.LENGTH_SHORT).show();
    }
}
