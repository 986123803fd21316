/*
 * Submits the support feedback typed in a bottom sheet on HomeActivity_Depriicated. A blank entry
 * only shows a toast. Otherwise it gathers device and carrier details into one description string
 * and posts them with the message through sendFeedback. The sheet is closed on either outcome, and
 * the thank-you rating dialog is shown only on success.
 */
package com.valmerix.activity;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.constant.AppConstants;
import com.valmerix.databinding.BottomSheetSupportBinding;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class FeedbackSubmitListener implements View.OnClickListener {
    public final HomeActivity_Depriicated activity;
    public final BottomSheetSupportBinding dialogBinding;
    public final BottomSheetDialog bottomSheet;

    public FeedbackSubmitListener(HomeActivity_Depriicated activity,
                                  BottomSheetSupportBinding dialogBinding,
                                  BottomSheetDialog bottomSheet) {
        this.activity = activity;
        this.dialogBinding = dialogBinding;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onClick(View v) {
        // The text is trimmed before the check, so input of only spaces counts as empty and no
        // request is sent.
        if (((EditText) dialogBinding.feedbackInput).getText().toString().trim().isEmpty()) {
            Toast.makeText(activity, activity.getString(R.string.please_give_feedback), Toast.LENGTH_SHORT).show();
            return;
        }

        activity.firebaseAnalytics.logEvent("Support_Popup_Submit", null);

        // Without a telephony service the carrier name stays empty, and the shared AppConstants
        // carrier and country fields are left as they were.
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        String networkOperator = "";
        if (tm != null) {
            networkOperator = tm.getNetworkOperatorName();
            AppConstants.simOperatorName = tm.getSimOperatorName();
            AppConstants.networkCountryIso = tm.getNetworkCountryIso();
        }
        // The description joins device model, manufacturer, brand, OS release, carrier name and
        // connection type into one labelled string, sent as deviceInfo.
        String api_description = "Model: " + Build.MODEL + " Manufacturer: " + Build.MANUFACTURER + " Brand: " + Build.BRAND + " App Version: 5.3.4_rpsc Android Version: " + Build.VERSION.RELEASE + " CarrierName: " + networkOperator + " Mode: " + CommonUtil.Companion.getConnectionType(activity);
        // Each add call takes the value first and the parameter key second, and the rating is
        // always sent as 1.
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add("SIDEBAR_SUPPORT", "screen_name");
        builder.add(UserCacheManager.Companion.getInstance(activity).getToken(), "token");
        builder.add(((EditText) dialogBinding.feedbackInput).getText().toString().trim(), "message");
        builder.add(1, "rating");
        builder.add(api_description, "deviceInfo");
        builder.add(534, "appVersion");
        CommonParams commonParams = new CommonParams(builder);
        // commonParams.toString() is passed as the resolver's log tag, alongside the "AddFeedback"
        // name.
        RestClient.getApiService().sendFeedback(commonParams.getMap()).enqueue(new ResponseResolver<ApiResponse>(activity, true, true, "AddFeedback", commonParams.toString()) {
            @Override
            public void success(ApiResponse apiResponse) {
                bottomSheet.dismiss();
                activity.showRatingDialog(activity.getString(R.string.thankyou_for_reaching));
            }

            @Override
            public void onError(APIError error) {
                bottomSheet.dismiss();
            }
        });
    }
}
