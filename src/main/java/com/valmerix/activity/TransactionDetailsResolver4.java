/*
 * Processes the transaction-details reply fetched after a payment on UnAttemptedTestActivity. A
 * failed transaction dismisses progress and shows the activity's gift dialog. A successful one
 * shows the success layout, refreshes the cached user, broadcasts the purchase, logs a visit, and
 * may send the user on to phone verification. The amount, the source, and fixed values for
 * isPaymentFlow and retryStatus come from the constructor and steer the failure path.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.PurchaseSuccessBinding;
import com.valmerix.datamodels.TransactionDetailsResponse;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PaymentUtil;
import com.truecaller.android.sdk.oAuth.TcSdk;

import java.util.Objects;

import java.util.ArrayList;

public final class TransactionDetailsResolver4 extends ResponseResolver<TransactionDetailsResponse> {
    public final UnAttemptedTestActivity activity;
    public final String amount;
    public final boolean isPaymentFlow;
    public final String retryStatus;
    public final String source;

    /**
     * str is the amount and str2 the source used when reporting a cancelled payment; isPaymentFlow
     * is fixed to false and retryStatus to "true".
     */
    public TransactionDetailsResolver4(UnAttemptedTestActivity unAttemptedTestActivity, Activity ctx, String tag, String str, String str2) {
        super(ctx, true, true, "GetTransactionDetailsAfterPayment", tag);
        this.activity = unAttemptedTestActivity;
        this.amount = str;
        this.isPaymentFlow = false;
        this.retryStatus = "true";
        this.source = str2;
    }

    @Override
    public final void onError(APIError error) {
        Objects.toString(error);
        // On error both the activity's own progress and the shared ProgressDialogHelper dialog are
        // dismissed, so no spinner is left on screen.
        this.activity.dismissProgress();
        ProgressDialogHelper.dismiss();
    }

    @Override
    public void success(TransactionDetailsResponse result) {
        String str = this.amount;
        if (str != null && !str.isEmpty()) {
            Math.round(Float.parseFloat(str));
        }
        // A missing title or image becomes an empty string, so later checks and intent extras
        // never receive null.
        String productTypeTitle = result.getTitle() != null ? result.getTitle() : "";
        String productTypeIcon = result.getImage() != null ? result.getImage() : "";
        boolean isFailed = result.isFailed();
        UnAttemptedTestActivity activity = this.activity;
        if (isFailed) {
            activity.dismissProgress();
            // The shared progress dialog is dismissed only while it is showing and the activity is
            // still alive.
            if (ProgressDialogHelper.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
                ProgressDialogHelper.dismiss();
            }
            // Because the constructor sets isPaymentFlow to false, a failed result goes to the
            // outer else branch and the gift dialog; the branch that stores failure preferences
            // and schedules an alarm runs only when that flag is true.
            if (this.isPaymentFlow) {
                if (this.retryStatus.equalsIgnoreCase("true")) {
                    UnAttemptedTestActivity.showGiftDialog(activity, result, productTypeTitle);
                } else {
                    activity.prefs.edit().putBoolean("failed_status", true).apply();
                    activity.prefs.edit().putInt("failed_bundle_id", activity.bundleId).apply();
                    activity.prefs.edit().putString("failed_bundle_image", productTypeIcon).apply();
                    if (productTypeTitle == null || productTypeTitle.isEmpty()) {
                        // An empty title falls back to the string resource before it is stored as
                        // the failed bundle's title.
                        activity.bundleTitle = activity.getString(R.string.valmerix_infinity);
                    } else {
                        activity.bundleTitle = productTypeTitle;
                    }
                    activity.prefs.edit().putString("failed_bundle_title", activity.bundleTitle).apply();
                    PaymentUtil paymentUtil = new PaymentUtil(activity);
                    paymentUtil.scheduleFailureStatusAlarm(activity.bundleId, productTypeTitle);
                    paymentUtil.reportPaymentCancelled("Transaction Failed", this.source);
                }
            } else {
                UnAttemptedTestActivity.showGiftDialog(activity, result, productTypeTitle);
            }
        } else {
            activity.dismissProgress();
            if (ProgressDialogHelper.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
                ProgressDialogHelper.dismiss();
            }
            Toast.makeText(activity, "Transaction Successful", Toast.LENGTH_LONG).show();
            activity.binding.successLayout.rootView.setVisibility(0);
            activity.dismissProgress();
            // When the reply carries a user, that user replaces the cached one after its local
            // data is cleared; otherwise the user is fetched again with the subscription and
            // partner-course flags.
            if (result.getUser() != null) {
                if (activity.userCache.getUser() != null) {
                    activity.userCache.clear();
                }
                if (result.getUser().getLocalData() != null) {
                    result.getUser().setLocalData(null);
                }
                activity.userCache.setUser(result.getUser());
            } else {
                UnAttemptedTestActivity.fetchUserInfo(activity, result.isSubscription(), result.isPartnerCourse());
            }
            // A runnable holding this resolver and the result is posted to run 5000 ms later.
            new Handler().postDelayed(new androidx.constraintlayout.motion.widget.SwitchRunnable(6, this, result), 5000L);
            int i2 = activity.bundleId;
            PurchaseSuccessBinding successBinding = activity.binding.successLayout;
            ArrayList arrayList = new ArrayList();
            CommonUtil.Companion.showPurchaseSuccess(i2, true, true, productTypeTitle, successBinding, arrayList, this.activity);
            // Subscriptions and non-partner purchases send content_purchased; only a partner
            // course bought outside a subscription sends partner_course_purchased with the
            // bundleId.
            if (result.isSubscription() || !result.isPartnerCourse()) {
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("content_purchased"));
            } else {
                Intent intent = new Intent("partner_course_purchased");
                intent.putExtra("bundleId", activity.bundleId);
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            }
            Bundle bundle = new Bundle();
            bundle.putString("CatName", activity.catName);
            activity.analytics.logEvent("Success_Screen_Visit", bundle);
            UserProfile user = activity.userCache.getUser();
            // Phone verification is offered only when a cached user exists and is not verified. If
            // the TcSdk OAuth flow is usable it is started and the method returns; otherwise
            // PhoneVerifyActivity opens with the bundle title and icon.
            if (user != null && !user.isPhoneVerified()) {
                if (TcSdk.getInstance().isOAuthFlowUsable()) {
                    activity.analytics.logEvent("Phone_truecaller_view", null);
                    TcSdk.getInstance().getAuthorizationCode(activity);
                    return;
                }
                Intent intent2 = new Intent(activity, PhoneVerifyActivity.class);
                intent2.putExtra("isSuccess", true);
                intent2.putExtra("header", "Please share your contact details to receive the confirmation message");
                intent2.putExtra("BundleTitle", productTypeTitle);
                intent2.putExtra("BundleIcon", productTypeIcon);
                activity.startActivity(intent2);
            }
        }
    }
}
