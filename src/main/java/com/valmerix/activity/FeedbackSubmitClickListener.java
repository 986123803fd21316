/*
 * Handles the submit tap on a feedback bottom sheet. With non-empty text it logs an analytics
 * event, gathers device and carrier details, and posts the feedback through the REST client;
 * otherwise it only shows a toast. The request is asynchronous, so the sheet stays open until one
 * of the two callbacks closes it. Reading the telephony service also writes the SIM operator name
 * and network country code into static AppConstants fields that other code can read later.
 */
package com.valmerix.activity;

import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.constant.AppConstants;
import com.valmerix.databinding.BottomSheetBinding;
import com.valmerix.datamodels.FeedbackResponse;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

public final class FeedbackSubmitClickListener implements View.OnClickListener
{
    /**
     * Supplied by the creator, and reached from the request callbacks through the outer instance.
     */
    public final HomeActivity_Depriicated activity;
    public final BottomSheetBinding binding;
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;

    public FeedbackSubmitClickListener(HomeActivity_Depriicated homeActivity_Depriicated, BottomSheetBinding bottomSheetBinding, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog) {
        super();
        this.activity = homeActivity_Depriicated;
        this.binding = bottomSheetBinding;
        this.bottomSheet = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetBinding bottomSheetBinding = this.binding;
        HomeActivity_Depriicated homeActivity_Depriicated = this.activity;
        // The text is trimmed before the check, so input made only of spaces counts as empty and
        // goes to the toast branch.
        if (!((EditText)bottomSheetBinding.feedbackEditText).getText().toString().trim().isEmpty()) {
            homeActivity_Depriicated.firebaseAnalytics.logEvent("Feedback_Popup_Submit", null);
            // "phone" is the telephony service key. If no manager is returned, the carrier name
            // stays blank and the AppConstants fields keep their earlier values.
            TelephonyManager telephonyManager = (TelephonyManager)homeActivity_Depriicated.getSystemService("phone");
            String carrierName = "";
            if (telephonyManager != null) {
                carrierName = telephonyManager.getNetworkOperatorName();
                AppConstants.simOperatorName = telephonyManager.getSimOperatorName();
                AppConstants.networkCountryIso = telephonyManager.getNetworkCountryIso();
            }
            String mode = CommonUtil.Companion.getNetworkType(homeActivity_Depriicated);
            // Builds one line of device facts as label-value pairs, for example Model: then the
            // model, ending with the network type from CommonUtil.
            StringBuilder stringBuilder = new StringBuilder("Model: ");
            stringBuilder.append(Build.MODEL);
            stringBuilder.append(" Manufacturer: ");
            stringBuilder.append(Build.MANUFACTURER);
            stringBuilder.append(" Brand: ");
            stringBuilder.append(Build.BRAND);
            stringBuilder.append(" App Version: 5.3.4_rpsc Android Version: ");
            stringBuilder.append(Build.VERSION.RELEASE);
            stringBuilder.append(" CarrierName: ");
            stringBuilder.append(carrierName);
            stringBuilder.append(" Mode: ");
            stringBuilder.append(mode);
            String deviceInfo = stringBuilder.toString();
            CommonParams.Builder paramsBuilder = new CommonParams.Builder();
            paramsBuilder.add("YOUR_API_KEY", "apiKey");
            paramsBuilder.add("SIDEBAR_FEEDBACK", "screen_name");
            paramsBuilder.add(UserCacheManager.Companion.getInstance(homeActivity_Depriicated).getUserId(), "token");
            // The message is read and trimmed again here, giving the same text that passed the
            // emptiness check.
            paramsBuilder.add(((EditText)bottomSheetBinding.feedbackEditText).getText().toString().trim(), "message");
            // This screen always sends a rating of 1.
            paramsBuilder.add(1, "rating");
            paramsBuilder.add(deviceInfo, "deviceInfo");
            paramsBuilder.add(534, "appVersion");
            CommonParams commonParams = new CommonParams(paramsBuilder);
            // enqueue returns at once, so onClick finishes before the result arrives through one
            // of the two overrides below.
            RestClient.getApiService().sendFeedback(commonParams.getMap()).enqueue(new ResponseResolver<ApiResponse>(homeActivity_Depriicated, true, true, "AddFeedback", commonParams.toString()){

                @Override
                public final void onError(APIError apiError) {
                    // On failure the sheet closes and no rating prompt follows.
                    FeedbackSubmitClickListener.this.bottomSheet.dismiss();
                }

                @Override
                public void success(ApiResponse feedbackResponse) {
                    FeedbackSubmitClickListener listener = FeedbackSubmitClickListener.this;
                    listener.bottomSheet.dismiss();
                    // The activity's rating dialog opens only after a successful submit.
                    listener.activity.showRatingDialog(null);
                }
            });
        } else {
            Toast.makeText(homeActivity_Depriicated, homeActivity_Depriicated.getString(R.string.please_give_feedback), Toast.LENGTH_SHORT).show();
        }
    }
}
