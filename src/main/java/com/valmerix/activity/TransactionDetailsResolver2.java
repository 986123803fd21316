/*
 * Handles the response to the transaction-details lookup made after a payment on the sub-course
 * screen. Every response first closes both progress indicators and blanks the stored transaction
 * id. Subscription responses refresh purchases when successful and then go to the activity's
 * subscription handler, with a branch that stores failure data and schedules a failure alarm. A
 * successful one-time purchase broadcasts "content_purchased", shows the success panel, updates
 * the cached user, schedules a course reload and sends the user to phone verification or the
 * Truecaller authorization flow. A failed one-time purchase gets no further handling.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valmerix.R;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.TransactionDetailsResponse;
import com.valmerix.datamodels.UserData;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.sdkSingletonClasses.TruecallerOAuthHelper;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PaymentUtil;
import com.truecaller.android.sdk.oAuth.TcSdk;

import java.util.Objects;

public final class TransactionDetailsResolver2 extends ResponseResolver<TransactionDetailsResponse> {
    public final SubCourseActivity__ subCourseActivity;
    public final boolean isRetry;
    public final String expectedStatus;
    public final String paymentSource;

    public TransactionDetailsResolver2(SubCourseActivity__ subCourseActivity, SubCourseActivity__ context, String requestName, String paymentSource) {
        // The fixed name "GetTransactionDetailsAfterPayment" goes to ResponseResolver along with
        // the caller's request name.
        super(context, false, true, "GetTransactionDetailsAfterPayment", requestName);
        this.subCourseActivity = subCourseActivity;
        isRetry = false;
        expectedStatus = "true";
        this.paymentSource = paymentSource;
    }

    @Override
    public final void onError(APIError error) {
        Objects.toString(error);
        // An error closes the activity's progress view and the shared progress dialog and does
        // nothing else.
        subCourseActivity.dismissProgress();
        ProgressDialogHelper.dismiss();
    }

    @Override
    public void success(TransactionDetailsResponse details) {
        SubCourseActivity__ subCourseActivity = this.subCourseActivity;
        subCourseActivity.dismissProgress();
        ProgressDialogHelper.dismiss();
        SharedPreferences prefs = subCourseActivity.prefs;
        // Cleared as soon as any response arrives, whatever its outcome.
        prefs.edit().putString("payment_transactionId", "").apply();
        try {
            if (!TextUtils.isEmpty(subCourseActivity.finalAmount)) {
                Math.round(Float.parseFloat(subCourseActivity.finalAmount));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null title or image falls back to an empty string, so the intent extras and
        // preferences below never receive null.
        String title;
        if (details.getBundleTitle() != null) {
            title = details.getBundleTitle();
        } else {
            title = "";
        }
        String icon = "";
        if (details.getBundleImage() != null) {
            icon = details.getBundleImage();
        }
        if (details.isSubscription()) {
            if (details.isSuccessful()) {
                subCourseActivity.refreshPurchases();
            }
            // The constructor sets isRetry to false, so objects built by it always take this first
            // branch.
            if (!this.isRetry) {
                SubCourseActivity__.handleSubscriptionTransaction(subCourseActivity, details, title);
            } else if (expectedStatus.equalsIgnoreCase("true")) {
                SubCourseActivity__.handleSubscriptionTransaction(subCourseActivity, details, title);
            } else {
                // The failure record is stored as a flag, the bundle id, the image and the title,
                // each with its own apply. After that, an alarm is scheduled for the bundle and
                // the cancellation is reported with the payment source.
                subCourseActivity.prefs.edit().putBoolean("failed_status", true).apply();
                subCourseActivity.prefs.edit().putInt("failed_bundle_id", subCourseActivity.bundleId).apply();
                subCourseActivity.prefs.edit().putString("failed_bundle_image", icon).apply();
                // An empty title falls back to the valmerix_infinity string, so the stored failed
                // title is never blank.
                if (title != null && !title.isEmpty()) {
                    subCourseActivity.bundleTitle = title;
                } else {
                    subCourseActivity.bundleTitle = subCourseActivity.getString(R.string.valmerix_infinity);
                }
                subCourseActivity.prefs.edit().putString("failed_bundle_title", subCourseActivity.bundleTitle).apply();
                PaymentUtil paymentUtil = new PaymentUtil(subCourseActivity.self);
                paymentUtil.scheduleFailureStatusAlarm(subCourseActivity.bundleId, title);
                paymentUtil.reportPaymentCancelled("Transaction Failed", this.paymentSource);
            }
        } else if (details.isSuccessful()) {
            subCourseActivity.refreshPurchases();
            // Notifies any receiver registered locally for "content_purchased".
            Intent intent = new Intent("content_purchased");
            LocalBroadcastManager.getInstance(subCourseActivity.self).sendBroadcast(intent);
            TextUtils.isEmpty(subCourseActivity.courseName);
            // Falls back to a fixed number when the activity has no support contact. The chosen
            // number fills the placeholder in success_statement, which is then rendered as HTML.
            String supportNumber = !TextUtils.isEmpty(subCourseActivity.supportContactNumber) ? subCourseActivity.supportContactNumber : "0123456789";
            TextView statusText = subCourseActivity.binding.paymentSuccessLayout.statementText;
            String statement = subCourseActivity.getString(R.string.success_statement, supportNumber);
            statusText.setText(CommonUtil.Companion.fromHtml(statement));
            subCourseActivity.binding.paymentSuccessLayout.successContainer.setVisibility(View.VISIBLE);
            Toast.makeText(subCourseActivity.self, "Transaction Successful", Toast.LENGTH_LONG).show();
            // When the response carries user data, that data replaces the cache after its extra
            // info is cleared. Otherwise the profile is fetched with the response's token and user
            // id.
            if (details.getUserData() != null) {
                if (subCourseActivity.userCacheManager.getUserData() != null) {
                    subCourseActivity.userCacheManager.clearUserData();
                }
                if (details.getUserData().getExtraInfo() != null) {
                    details.getUserData().setExtraInfo(null);
                }
                subCourseActivity.userCacheManager.setUserData(details.getUserData());
            } else {
                SubCourseActivity__.fetchUserData(subCourseActivity, details.getToken(), details.getUserId());
            }
            // Course details are fetched again after 5000 ms, using a Handler tied to the looper
            // of the thread running this callback.
            new Handler().postDelayed(() -> SubCourseActivity__.fetchCourseDetails(subCourseActivity, false, ""), 5000L);
            Bundle bundle = new Bundle();
            bundle.putString("CatName", subCourseActivity.paymentCatName);
            subCourseActivity.firebaseAnalytics.logEvent("Success_Screen_Visit", bundle);
            UserData userProfile = subCourseActivity.userCacheManager.getUserData();
            // && binds tighter than ||, so the verification screen opens when the cached user is
            // phone-verified or when number_already_verified is true. Otherwise Truecaller
            // authorization is tried, falling back to the same screen when it is not usable.
            // userProfile is read after the cache update above.
            if (userProfile != null && userProfile.isPhoneVerified() || subCourseActivity.prefs.getBoolean("number_already_verified", false)) {
                Intent intent1 = new Intent(subCourseActivity.self, PhoneVerifyActivity.class);
                intent1.putExtra("isSuccess", true);
                intent1.putExtra("header", "Please share your contact details to receive the confirmation message");
                intent1.putExtra("BundleTitle", title);
                intent1.putExtra("BundleIcon", icon);
                subCourseActivity.startActivity(intent1);
            } else {
                TcSdk sdk = TruecallerOAuthHelper.getSdk(subCourseActivity.self);
                if (sdk.isOAuthFlowUsable()) {
                    subCourseActivity.firebaseAnalytics.logEvent("Phone_truecaller_view", null);
                    sdk.getAuthorizationCode(subCourseActivity);
                } else {
                    Intent intent1 = new Intent(subCourseActivity.self, PhoneVerifyActivity.class);
                    intent1.putExtra("isSuccess", true);
                    intent1.putExtra("header", "Please share your contact details to receive the confirmation message");
                    intent1.putExtra("BundleTitle", title);
                    intent1.putExtra("BundleIcon", icon);
                    subCourseActivity.startActivity(intent1);
                }
            }
        }
    }
}
