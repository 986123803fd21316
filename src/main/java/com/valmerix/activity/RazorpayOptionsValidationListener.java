package com.valmerix.activity;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;
import com.razorpay.ValidationListener;
import com.valmerix.customViews.ProgressDialogHelper;

import org.json.JSONObject;

import java.util.Map;

/**
 * Razorpay's check of a screen's payment options: valid options are submitted (the screen gets the
 * payment result); invalid ones are told to the user.
 */
public final class RazorpayOptionsValidationListener implements ValidationListener {
    public final Activity activity;
    public final Razorpay razorpay;
    public final JSONObject options;
    public final PaymentResultListener resultListener;

    public RazorpayOptionsValidationListener(Activity activity, Razorpay razorpay, JSONObject options,
                                             PaymentResultListener resultListener) {
        this.activity = activity;
        this.razorpay = razorpay;
        this.options = options;
        this.resultListener = resultListener;
    }

    /** The old payment-options screen: its own Razorpay and payment result. */
    public RazorpayOptionsValidationListener(PaymentOptionActivity_Depricated_ activity, JSONObject options) {
        this(activity, activity.razorpay, options, activity);
    }

    @Override
    public void onValidationSuccess() {
        razorpay.submit(options, resultListener);
    }

    @Override
    public void onValidationError(Map<String, String> errors) {
        ProgressDialogHelper.dismiss();
        String description = errors == null ? null : errors.get("description");
        Log.d("RazorpayValidation", "Validation failed: " + (errors == null ? null : errors.get("field")) + " " + description);
        Toast.makeText(activity, "" + description, Toast.LENGTH_LONG).show();
    }
}
