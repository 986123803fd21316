/*
 * Handles the server reply to the GetTransactionDetailsAfterPayment call made after a payment in
 * RecommendedTestActivity, and drives that activity's UI and state from it. A failed transaction
 * dismisses the progress indicators and shows the gift dialog. A successful one shows the purchase
 * card, broadcasts a purchase event locally, refreshes the cached user profile, schedules a
 * transaction status update five seconds later and then moves on to phone verification. The
 * resolver writes directly into the activity's fields, preferences, binding and analytics, so
 * those must exist before the reply arrives.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.TransactionDetailsResponse;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.sdkSingletonClasses.TruecallerOAuthHelper;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PaymentUtil;

import java.util.Objects;

import java.util.ArrayList;

public final class PaymentTransactionResolver extends ResponseResolver<TransactionDetailsResponse> {

    /**
     * Activity whose fields, views and preferences this resolver reads and changes.
     */
    public final RecommendedTestActivity activity;
    public final String amount;
    public final boolean checkStatus;
    public final String status;
    public final String transactionSource;

    public PaymentTransactionResolver(RecommendedTestActivity activity, Activity context, String params, String amount, String transactionSource) {
        super(context, true, true, "GetTransactionDetailsAfterPayment", params);
        this.activity = activity;
        this.amount = amount;
        this.checkStatus = false;
        this.status = "true";
        this.transactionSource = transactionSource;
    }

    /**
     * An error only closes the activity's progress indicator and the shared progress dialog; no
     * message is shown.
     */
    @Override
    public final void onError(APIError apiError) {
        Objects.toString(apiError);
        this.activity.dismissProgress();
        ProgressDialogHelper.dismiss();
    }

    @Override
    public void success(TransactionDetailsResponse transactionDetailsResponse) {

        String amount = this.amount;
        if (amount != null && !amount.isEmpty()) {
            Math.round(Float.parseFloat(this.amount));
        }

        // Title and image default to empty strings, so later UI calls and preference writes never
        // receive null.
        String title = "";
        if (transactionDetailsResponse.getTitle() != null) {
            title = transactionDetailsResponse.getTitle();
        }

        String image = "";
        if (transactionDetailsResponse.getImage() != null) {
            image = transactionDetailsResponse.getImage();
        }

        if (transactionDetailsResponse.isFailed()) {
            this.activity.dismissProgress();
            // The shared dialog is dismissed only while it is showing and the activity is neither
            // finishing nor destroyed.
            if (ProgressDialogHelper.isShowing() && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                ProgressDialogHelper.dismiss();
            }

            // The constructor sets checkStatus to false, so a failed transaction takes this branch
            // and opens the gift dialog.
            if (!this.checkStatus) {
                RecommendedTestActivity.showGiftDialog(this.activity, transactionDetailsResponse, title);
            } else {

                if (this.status.equalsIgnoreCase("true")) {
                    RecommendedTestActivity.showGiftDialog(this.activity, transactionDetailsResponse, title);
                } else {
                    // This path records the failure in preferences under the failed_status,
                    // failed_bundle_id, failed_bundle_image and failed_bundle_title keys. It falls
                    // back to the valmerix_infinity string when the title is empty, schedules a
                    // failure-status alarm for the bundle and reports the payment as cancelled
                    // along with the transaction source.
                    this.activity.prefs.edit().putBoolean("failed_status", true).apply();
                    this.activity.prefs.edit().putInt("failed_bundle_id", this.activity.bundleId).apply();
                    this.activity.prefs.edit().putString("failed_bundle_image", image).apply();
                    if (title != null && !title.isEmpty()) {
                        this.activity.bundleTitle = title;
                    } else {
                        this.activity.bundleTitle = this.activity.getString(R.string.valmerix_infinity);
                    }

                    this.activity.prefs.edit().putString("failed_bundle_title", this.activity.bundleTitle).apply();
                    PaymentUtil paymentUtil = new PaymentUtil(this.activity);
                    paymentUtil.scheduleFailureStatusAlarm(this.activity.bundleId, title);
                    paymentUtil.reportPaymentCancelled("Transaction Failed", this.transactionSource);
                }
            }
        } else {

            this.activity.dismissProgress();
            if (ProgressDialogHelper.isShowing() && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                ProgressDialogHelper.dismiss();
            }
            Toast.makeText(this.activity, "Transaction Successful", Toast.LENGTH_LONG).show();
            TextUtils.isEmpty(this.activity.supportEmail);

            // The support number inserted into the success statement falls back to a fixed digit
            // string when the activity has none.
            String supportNumber = "";
            if (!TextUtils.isEmpty(this.activity.supportContactNumber)) {
                supportNumber = this.activity.supportContactNumber;
            } else {
                supportNumber = "0000000000";
            }

            this.activity.binding.paymentCard.promotionLabel.setText(CommonUtil.Companion.fromHtml(this.activity.getString(R.string.success_statement, supportNumber)));


            this.activity.binding.paymentCard.rootView.setVisibility(View.VISIBLE);

            // Fills the purchase card with the bundle ID, the cached user's ID and name, and the
            // title, passing an empty list and the activity reference.
            CommonUtil.Companion.bindPurchaseDetails(this.activity.bundleId, this.activity.userCache.getUserProfile().getUserId(), this.activity.userCache.getUserProfile().getUserName(), title, this.activity.binding.paymentCard, new ArrayList<>(), this.activity.activityRef);

            Intent purchaseIntent;
            // Only a non-subscription partner course sends partner_course_purchased with the
            // bundleId extra; every other success, including subscriptions, sends
            // content_purchased. Both go through LocalBroadcastManager, so only receivers inside
            // this app get them.
            if (!transactionDetailsResponse.isSubscription() && transactionDetailsResponse.isPartnerCourse()) {
                purchaseIntent = new Intent("partner_course_purchased");
                purchaseIntent.putExtra("bundleId", this.activity.bundleId);
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this.activity).sendBroadcast(purchaseIntent);

            } else {
                purchaseIntent = new Intent("content_purchased");
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this.activity).sendBroadcast(purchaseIntent);
            }

            this.activity.dismissProgress();
            // When the reply carries a profile, any cached profile is cleared first and the new
            // one is saved with its extra info set to null. Otherwise the profile is fetched again
            // through fetchUserInfo with the subscription and partner-course flags.
            if (transactionDetailsResponse.getUserProfile() != null) {
                if (this.activity.userCache.getUserProfile() != null) {
                    this.activity.userCache.clearUser();
                }
                if (transactionDetailsResponse.getUserProfile().getExtraInfo() != null) {
                    transactionDetailsResponse.getUserProfile().setExtraInfo((String) null);
                }
                this.activity.userCache.saveUser(transactionDetailsResponse.getUserProfile());
            } else {
                RecommendedTestActivity.fetchUserInfo(this.activity, transactionDetailsResponse.isSubscription(), transactionDetailsResponse.isPartnerCourse());
            }

            (new Handler()).postDelayed(() -> this.activity.updateTransactionStatus(transactionDetailsResponse.isPaymentSuccess(), transactionDetailsResponse.isSubscriptionActive()), 5000L);

            // Logs Success_Screen_Visit with the activity's category name under CatName.
            Bundle params = new Bundle();
            params.putString("CatName", this.activity.catName);
            this.activity.firebaseAnalytics.logEvent("Success_Screen_Visit", params);
            UserProfile userProfile = this.activity.userCache.getUserProfile();
            // Verification is offered only when there is no cached profile or its phone is
            // unverified, and the number_already_verified preference is not set. In that case the
            // SDK from TruecallerOAuthHelper requests an authorization code if its OAuth flow is
            // usable; otherwise PhoneVerifyActivity opens with the bundle title and icon, using
            // empty strings in place of nulls.
            if ((userProfile == null || !userProfile.isPhoneVerified()) && !this.activity.prefs.getBoolean("number_already_verified", false)) {
                if ((this.activity.truecallerSdk = TruecallerOAuthHelper.getSdk(this.activity)).isOAuthFlowUsable()) {
                    this.activity.firebaseAnalytics.logEvent("Phone_truecaller_view", null);
                    this.activity.truecallerSdk.getAuthorizationCode(this.activity);
                } else {
                    Intent verifyIntent = new Intent(this.activity, PhoneVerifyActivity.class);
                    verifyIntent.putExtra("isSuccess", false);
                    verifyIntent.putExtra("header", "Please share your contact details so that we can get back to you");
                    verifyIntent.putExtra("BundleTitle", this.activity.bundleTitle != null ? this.activity.bundleTitle : "");
                    verifyIntent.putExtra("BundleIcon", this.activity.bundleImage != null ? this.activity.bundleImage : "");
                    this.activity.startActivity(verifyIntent);
                }

            } else {
                // An already verified user still reaches PhoneVerifyActivity here, with the same
                // extras as the fallback above.
                Intent verifyIntent = new Intent(this.activity, PhoneVerifyActivity.class);
                verifyIntent.putExtra("isSuccess", false);
                verifyIntent.putExtra("header", "Please share your contact details so that we can get back to you");
                verifyIntent.putExtra("BundleTitle", this.activity.bundleTitle != null ? this.activity.bundleTitle : "");
                verifyIntent.putExtra("BundleIcon", this.activity.bundleImage != null ? this.activity.bundleImage : "");
                this.activity.startActivity(verifyIntent);
            }

        }
    }
}
