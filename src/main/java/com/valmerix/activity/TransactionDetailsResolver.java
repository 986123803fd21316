/*
 * Handles the GetTransactionDetailsAfterPayment response for RecommendedDocActivity after a
 * payment. Gift purchases log the purchase on success, dismiss progress, and then show the gift
 * dialog or record a failure, depending on useCustomFlow and expectedFlag. Non-gift purchases only
 * dismiss progress on failure. On success they log the purchase, show the success card and refresh
 * cached user data. They then schedule a status update five seconds later, broadcast a local
 * purchase event and continue to phone verification. onError only dismisses the progress
 * indicators.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.TransactionDetailsResponse;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.sdkSingletonClasses.TruecallerOAuthHelper;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PaymentUtil;

import java.util.Objects;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;

public final class TransactionDetailsResolver extends ResponseResolver<TransactionDetailsResponse>
{
    /**
     * Compared case-insensitively with "true" when useCustomFlow is set; it decides between the
     * gift dialog and recording a failure.
     */
    public final String expectedFlag;
    /**
     * Set to false in the constructor, which sends every gift response straight to the gift
     * dialog.
     */
    public final boolean useCustomFlow;
    public final RecommendedDocActivity activity;
    public final String amountText;
    /**
     * Passed to reportPaymentCancelled as the failure source label.
     */
    public final String failureSource;

    public TransactionDetailsResolver(RecommendedDocActivity activity, Activity context,
                                      String requestTag, String amountText, String failureSource)
    {
        // Both boolean flags are forwarded to ResponseResolver, together with the API name and the
        // caller's request tag.
        super(context, true, true, "GetTransactionDetailsAfterPayment", requestTag);
        this.activity = activity;
        this.amountText = amountText;
        this.useCustomFlow = false;
        this.expectedFlag = "true";
        this.failureSource = failureSource;
    }

    @Override
    public final void onError(APIError error) {
        Objects.toString(error);
        activity.dismissProgress();
        ProgressDialogHelper.dismiss();
    }

    @Override
    public void success(TransactionDetailsResponse response) {
        if(amountText != null && !amountText.isEmpty()) {
            Math.round(Float.parseFloat(amountText));
        }
        // Missing title or image becomes "", so the preferences and intent extras below never
        // receive null.
        String bundleTitle = response.getBundleTitle() != null ? response.getBundleTitle() : "";
        String bundleIcon = response.getBundleImage() != null ? response.getBundleImage() : "";
        if (response.isGift()) {
            if (response.isSuccess()) {
                // The amount and currency must already be saved in preferences. An empty amount
                // makes Double.parseDouble throw NumberFormatException, and an unknown code makes
                // Currency.getInstance throw.
                activity.finalAmount = activity.preferences.getString("payment_final_amount", "");
                activity.paymentCurrencyType = activity.preferences.getString("payment_currency_type", "");
                activity.facebookEventLogger.logPurchase(BigDecimal.valueOf(Double.parseDouble(activity.finalAmount)), Currency.getInstance(activity.paymentCurrencyType.toUpperCase()), activity.facebookBundle);
                activity.firebaseAnalytics.logEvent("purchase", activity.analyticsBundle);
            }
            activity.dismissProgress();
            // Dismisses the shared dialog only while it is showing and the activity is still
            // alive.
            if (ProgressDialogHelper.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
                ProgressDialogHelper.dismiss();
            }
            if (!useCustomFlow) {
                RecommendedDocActivity.showGiftDialog(activity, response, bundleTitle);
            } else if (expectedFlag.equalsIgnoreCase("true")) {
                RecommendedDocActivity.showGiftDialog(activity, response, bundleTitle);
            } else {
                // Records the failed bundle's id and image so that later code reading these
                // preferences can see which payment failed.
                activity.preferences.edit().putBoolean("failed_status", true).apply();
                activity.preferences.edit().putInt("failed_bundle_id", activity.bundleId).apply();
                activity.preferences.edit().putString("failed_bundle_image", bundleIcon).apply();
                // An empty title falls back to the valmerix_infinity string for the stored
                // preference. The alarm on the next lines still receives the raw, possibly empty,
                // title.
                if (bundleTitle != null && !bundleTitle.isEmpty()) {
                    activity.bundleTitle = bundleTitle;
                } else {
                    activity.bundleTitle = activity.getString(com.valmerix.R.string.valmerix_infinity);
                }
                activity.preferences.edit().putString("failed_bundle_title", activity.bundleTitle).apply();

                PaymentUtil paymentUtil = new PaymentUtil(activity);
                paymentUtil.scheduleFailureStatusAlarm(activity.bundleId, bundleTitle);
                paymentUtil.reportPaymentCancelled("Transaction Failed", failureSource);
            }
        } else {
            activity.dismissProgress();
            if (ProgressDialogHelper.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
                ProgressDialogHelper.dismiss();
            }

            // A non-gift failure does nothing beyond the dismissals above.
            if (response.isSuccess()) {
                activity.finalAmount = activity.preferences.getString("payment_final_amount", "");
                activity.paymentCurrencyType = activity.preferences.getString("payment_currency_type", "");
                activity.facebookEventLogger.logPurchase(BigDecimal.valueOf(Double.parseDouble(activity.finalAmount)), Currency.getInstance(activity.paymentCurrencyType.toUpperCase()), activity.facebookBundle);
                activity.firebaseAnalytics.logEvent("purchase", activity.analyticsBundle);

                Toast.makeText(activity, "Transaction Successful", Toast.LENGTH_LONG).show();

                TextUtils.isEmpty(activity.currencySymbol);
                TextUtils.isEmpty(activity.supportContactNumber);

                activity.binding.successLayout.rootView.setVisibility(View.VISIBLE);

                // The bundle id is reloaded from payment_bundle_id, defaulting to 0, before it is
                // used for the card and the broadcast.
                activity.bundleId = activity.preferences.getInt("payment_bundle_id", 0);
                CommonUtil.Companion.showBundleCard(activity.bundleId, true, true, bundleTitle, activity.binding.successLayout, new ArrayList<>(), activity);

                activity.dismissProgress();

                // When the response carries user data, the current user is persisted first and
                // extraInfo is cleared before the new data is saved. Without user data, the info
                // is fetched instead.
                if (response.getUserData() != null)
                {
                    if (activity.userCacheManager.getUserData() != null) {
                        activity.userCacheManager.persistCurrentUser();
                    }

                    if (response.getUserData().getExtraInfo() != null) {
                        response.getUserData().setExtraInfo(null);
                    }

                    activity.userCacheManager.saveUserData(response.getUserData());
                }
                else {
                    RecommendedDocActivity.fetchUserInfo(activity, response.isContentPurchase(), response.isPartnerCourse());
                }

                // The Handler is bound to the creating thread's looper. updateTransactionStatus
                // runs 5000 ms later with the payment and subscription flags captured now.
                new Handler().postDelayed(() -> activity.updateTransactionStatus(response.isPaymentSuccess(), response.isSubscriptionActive()), 5000L);

                // Only a partner course that is not a content purchase sends
                // partner_course_purchased with the bundle id. For example, content false with
                // partner true takes this branch; every other combination sends content_purchased.
                if (!response.isContentPurchase() && response.isPartnerCourse()) {
                    Intent intent = new Intent("partner_course_purchased");
                    intent.putExtra("bundleId", activity.bundleId);
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                } else {
                    Intent intent = new Intent("content_purchased");
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                }

                Bundle params = new Bundle();
                params.putString("CatName", activity.catName);
                activity.firebaseAnalytics.logEvent("Success_Screen_Visit", params);

                UserProfile user = activity.userCacheManager.getUserData();
                // A verified phone on the cached user, or the number_already_verified preference,
                // opens PhoneVerifyActivity directly. Otherwise the SDK flow is tried first.
                if ((user != null && user.isPhoneVerified()) || activity.preferences.getBoolean("number_already_verified", false))
                {
                    Intent intent = new Intent(activity, PhoneVerifyActivity.class);
                    intent.putExtra("isSuccess", true);
                    intent.putExtra("header", "Please share your contact details to receive the confirmation message");
                    intent.putExtra("BundleTitle", bundleTitle);
                    intent.putExtra("BundleIcon", bundleIcon);
                    activity.startActivity(intent);
                }
                else {
                    // When the SDK's OAuth flow is usable, an authorization code is requested
                    // through the activity. Otherwise PhoneVerifyActivity opens with the same
                    // extras as above.
                    activity.truecallerSdk = TruecallerOAuthHelper.getSdk(activity);
                    if (activity.truecallerSdk.isOAuthFlowUsable()) {
                        activity.firebaseAnalytics.logEvent("Phone_truecaller_view", null);
                        activity.truecallerSdk.getAuthorizationCode(activity);
                    } else {
                        Intent intent = new Intent(activity, PhoneVerifyActivity.class);
                        intent.putExtra("isSuccess", true);
                        intent.putExtra("header", "Please share your contact details to receive the confirmation message");
                        intent.putExtra("BundleTitle", bundleTitle);
                        intent.putExtra("BundleIcon", bundleIcon);
                        activity.startActivity(intent);
                    }
                }
            }
        }
    }
}
