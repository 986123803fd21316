package com.valmerix.activity;

import android.util.Log;
import android.widget.Toast;

import com.razorpay.ValidationListener;
import com.valmerix.customViews.ProgressDialogHelper;

import org.json.JSONObject;

import java.util.Map;

/**
 * Razorpay's check of the payment options on the old payment-options screen: valid options are
 * submitted (the screen gets the payment result); invalid ones are told to the user.
 */
public final class RazorpayOptionsValidationListener implements ValidationListener {
    public final PaymentOptionActivity_Depricated_ activity;
    public final JSONObject options;

    public RazorpayOptionsValidationListener(PaymentOptionActivity_Depricated_ activity, JSONObject options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onValidationSuccess() {
        activity.razorpay.submit(options, activity);
    }

    @Override
    public void onValidationError(Map<String, String> errors) {
        ProgressDialogHelper.dismiss();
        String description = errors == null ? null : errors.get("description");
        Log.d("RazorpayValidation", "Validation failed: " + (errors == null ? null : errors.get("field")) + " " + description);
        Toast.makeText(activity, "" + description, Toast.LENGTH_LONG).show();
    }
}
