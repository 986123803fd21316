/*
 * Handles the submit tap on an exit-feedback dialog: once the text field holds something, it
 * builds a message from the option chosen at `index` and the typed text, collects device and
 * carrier details, and posts them as feedback without waiting for the reply. It then logs the
 * option to analytics, shows a success toast, closes the dialog and finishes the activity. As a
 * side effect it stores the SIM operator name and network country code in static `AppConstants`
 * fields.
 */
package com.valmerix.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.constant.AppConstants;
import com.valmerix.databinding.AnswerSubscriptionDialogBinding;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.FormValidator;

public final class FeedbackSubmitListener2 implements View.OnClickListener {
    public final SubscriptionPaymentActivity_Depricated activity;
    public final AnswerSubscriptionDialogBinding binding;
    /**
     * Position in `activity.feedbackOptions` fixed when the listener is built; it must lie inside
     * that array or the lookups below throw.
     */
    public final int index;

    public FeedbackSubmitListener2(SubscriptionPaymentActivity_Depricated activity, AnswerSubscriptionDialogBinding binding, int index) {
        this.activity = activity;
        this.binding = binding;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        FormValidator formValidator = new FormValidator(activity);
        // A blank field skips the whole submission, so the dialog stays open and nothing is sent.
        if (formValidator.validateNotEmpty((EditText) binding.couponInput, "This field is required!")) {
            String[] arrayOption = activity.feedbackOptions;
            int k = index;
            // For option "Too costly" and input "  slow  " the message is "Infinity Back Button\n
            // Too costly slow".
            String str = "Infinity Back Button\n " + arrayOption[k] + " " + binding.couponInput.getText().toString().trim();
            String carrierName = "";
            TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            // Without a telephony service the carrier stays empty and the `AppConstants` values
            // keep whatever they held before.
            if (tm != null) {
                carrierName = tm.getNetworkOperatorName();
                AppConstants.simOperatorName = tm.getSimOperatorName();
                AppConstants.networkCountryIso = tm.getNetworkCountryIso();
            }
            String deviceInfo = "Model: " + Build.MODEL + " Manufacturer: " + Build.MANUFACTURER + " Brand: " + Build.BRAND + " App Version: 5.3.4_rpsc Android Version: " + Build.VERSION.RELEASE + " CarrierName: " + carrierName + " Mode: " + CommonUtil.Companion.getNetworkMode(activity);

            // Each `add` takes the value first and the key name second, so this chain fills keys
            // such as "token", "message" and "deviceInfo".
            CommonParams.Builder builder = new CommonParams.Builder()
                    .add("YOUR_API_KEY", "apiKey")
                    .add(activity.userToken, "token")
                    .add(str, "message")
                    .add(7, "rating")
                    .add(deviceInfo, "deviceInfo")
                    .add(534, "appVersion");
            CommonParams commonParams = builder.build();

            Bundle b = new Bundle();
            b.putString("Option_Name", arrayOption[k]);
            activity.firebaseAnalytics.logEvent("Sub_Exitpopup_click", b);
            // Retrofit's `enqueue` runs off the main thread and returns at once;
            // `FeedbackCallback` gets the reply along with the tag and the parameter text.
            RestClient.getApiService().sendFeedback(commonParams.getMap()).enqueue(new FeedbackCallback(activity, "AddFeedback", commonParams.toString()));
            Toast.makeText(activity, R.string.feedback_success_message, Toast.LENGTH_LONG).show();

            // The dialog is dismissed before `finish()` so its window is not left attached to a
            // finishing activity.
            activity.exitDialog.dismiss();
            activity.finish();

        }

    }
}
