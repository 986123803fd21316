/*
 * Handles the transaction-details reply fetched after a subscription payment and drives
 * SubscriptionPaymentActivity_Depricated's screen from it, reading and writing that activity's
 * fields directly. On error it asks for the details again while the activity's retry count is
 * below 3, and it tears down the loading UI either way. On a reply it hides loading and then takes
 * one of two routes. A failure goes through handleFailedTransaction or is recorded in shared
 * preferences; a success shows the success layout, refreshes the cached user and schedules a
 * status callback 5 seconds later. The isRetry flag set at construction decides what counts as
 * success and whether phone verification follows.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.datamodels.TransactionDetailsResponse;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.R;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;

public final class PaymentResultResolver extends ResponseResolver<TransactionDetailsResponse> {
    /**
     * When true, a reply that is not failed still needs isSuccess to count as a success, and no
     * phone step follows. When false, any reply not marked failed is shown as a success.
     */
    public final boolean isRetry;
    public final String trueFlag;
    /**
     * success only parses this value and never uses the number. A non-numeric value throws
     * NumberFormatException before any UI is touched, while null or empty skips the check.
     */
    public final String amount;
    /**
     * The resolver reads and writes this activity's fields directly, including binding, prefs,
     * retryCount, subscriptionData, userCacheManager and analytics, so renaming any of them there
     * breaks this class.
     */
    public final SubscriptionPaymentActivity_Depricated paymentActivity;

    public PaymentResultResolver(SubscriptionPaymentActivity_Depricated activity, Activity context, String message, boolean retry, String amount) {
        super(context, false, true, "GetTransactionDetailsAfterPayment", message);
        this.paymentActivity = activity;
        this.isRetry = retry;
        this.trueFlag = "true";
        this.amount = amount;
    }

    @Override
    public void onError(APIError error) {
        error.getMessage();
        // The counter is kept on the activity, so it is shared by every resolver working for that
        // screen. If it starts at 0, errors seen at counts 0, 1 and 2 each send one more request,
        // and an error that finds 3 sends none.
        if (this.paymentActivity.retryCount < 3) {
            SubscriptionPaymentActivity_Depricated activity = this.paymentActivity;
            activity.retryCount = activity.retryCount + 1;
            this.paymentActivity.getTransactionDetails(this.paymentActivity.orderId, "300", false);
        }
        // Loading is torn down even right after a new request has been sent, so the spinner is
        // hidden while that request runs.
        paymentActivity.hideLoading();
        // The progress dialog is dismissed only while the activity is neither finishing nor
        // destroyed; every success branch repeats the same guard.
        if (ProgressDialogHelper.isShowing() && !this.paymentActivity.isFinishing() && !this.paymentActivity.isDestroyed()) {
            ProgressDialogHelper.dismiss();
        }
        this.paymentActivity.binding.loadingView.stopSpinning();
        this.paymentActivity.binding.loadingView.setVisibility(8);
        this.paymentActivity.binding.loadingOverlay.setVisibility(8);
    }

    @Override
    public void success(TransactionDetailsResponse transactionDetailsResponse) {
        // Throws if the amount is not a valid number
        if (amount != null && !amount.isEmpty()) {
            Float.parseFloat(amount);
        }
        // Icon and title default to empty strings, so the preferences and intent extras below
        // receive "" rather than null when the reply lacks them.
        String nullOrNotNull = "";

        String title = "";
        if (transactionDetailsResponse.getTitle() != null) {
            title = transactionDetailsResponse.getTitle();
        }

        if (transactionDetailsResponse.getIcon() != null) {
            nullOrNotNull = transactionDetailsResponse.getIcon();
        }

        // There are three outcomes. A reply marked failed goes to failure handling; otherwise
        // isSuccess decides on a retry; otherwise the payment is shown as successful with no
        // further check.
        if (transactionDetailsResponse.isFailed()) {
            paymentActivity.hideLoading();
            if (ProgressDialogHelper.isShowing() && !paymentActivity.isFinishing() && !paymentActivity.isDestroyed()) {
                ProgressDialogHelper.dismiss();
            }
            paymentActivity.binding.loadingView.stopSpinning();
            paymentActivity.binding.loadingView.setVisibility(8);
            paymentActivity.binding.loadingOverlay.setVisibility(8);
            if (!isRetry) {
                paymentActivity.handleFailedTransaction(transactionDetailsResponse, title);
            } else if (this.trueFlag.equalsIgnoreCase("true")) {
                paymentActivity.handleFailedTransaction(transactionDetailsResponse, title);
            } else {
                // The failure is stored as four separate preference writes: the flag, the bundle
                // id, the icon and the title, with the title settled just below.
                paymentActivity.prefs.edit().putBoolean("failed_status", true).apply();
                paymentActivity.prefs.edit().putInt("failed_bundle_id", paymentActivity.bundleId).apply();
                paymentActivity.prefs.edit().putString("failed_bundle_image", nullOrNotNull).apply();
                // When the response has no title, the title comes from the valmerix_infinity string.
                if (title == null || title.isEmpty()) {
                    paymentActivity.bundleTitle = paymentActivity.getString(R.string.valmerix_infinity);
                } else {
                    paymentActivity.bundleTitle = title;
                }
                paymentActivity.prefs.edit().putString("failed_bundle_title", paymentActivity.bundleTitle).apply();
                Log.d("SubscriptionPaymentActivity_Depricated", "success: ---" + paymentActivity.bundleTitle + paymentActivity.paymentInfo);
                paymentActivity.showFailureDetails(title);
                paymentActivity.setFailureVisible(true);
                paymentActivity.updateStatus("Transaction Failed");
            }
        } else {
            // Fallback contact number for the success message, used unless subscriptionData holds
            // a non-empty contact number.
            String str = "5550100000";

            if (isRetry) {
                paymentActivity.hideLoading();
                if (ProgressDialogHelper.isShowing() && !paymentActivity.isFinishing() && !paymentActivity.isDestroyed()) {
                    ProgressDialogHelper.dismiss();
                }
                paymentActivity.binding.loadingView.stopSpinning();
                paymentActivity.binding.loadingView.setVisibility(8);
                paymentActivity.binding.loadingOverlay.setVisibility(8);
                // A retry reply that is neither failed nor successful lands in the else branch and
                // is stored as a failure, using the same preference writes and title fallback.
                if (transactionDetailsResponse.isSuccess()) {
                    paymentActivity.onPurchaseSuccess();
                    Toast.makeText(paymentActivity, "Transaction Successful", Toast.LENGTH_LONG).show();
                    SubscriptionPaymentData subscriptionPaymentData = paymentActivity.subscriptionData;
                    if (subscriptionPaymentData != null && !TextUtils.isEmpty(subscriptionPaymentData.getDescription())) {
                        paymentActivity.subscriptionData.getClass();
                    }
                    SubscriptionPaymentData paymentData = paymentActivity.subscriptionData;
                    if (paymentData != null && !TextUtils.isEmpty(paymentData.getContactNumber())) {
                        str = paymentActivity.subscriptionData.getContactNumber();
                    }
                    // success_statement is formatted with the contact number and then parsed as
                    // HTML, so the string resource may carry markup.
                    paymentActivity.binding.successLayout.successMessage.setText(CommonUtil.Companion.fromHtml(paymentActivity.getString(R.string.success_statement, str)));
                    paymentActivity.binding.successLayout.successContainer.setVisibility(0);
                    // The payment form is hidden, so only the success container shows.
                    paymentActivity.paymentSuccess = true;
                    paymentActivity.binding.paymentLayout.setVisibility(8);
                    // A user in the reply replaces the cached one after its extraData is cleared.
                    // Without one, fetchUserProfile is called with the reply's subscribed and
                    // auto-renew flags.
                    if (transactionDetailsResponse.getUser() != null) {
                        if (paymentActivity.userCacheManager.getUser() != null) {
                            paymentActivity.userCacheManager.clearUser();
                        }
                        if (transactionDetailsResponse.getUser().getExtraData() != null) {
                            transactionDetailsResponse.getUser().setExtraData(null);
                        }
                        paymentActivity.userCacheManager.saveUser(transactionDetailsResponse.getUser());
                    } else {
                        paymentActivity.fetchUserProfile(transactionDetailsResponse.isSubscribed(), transactionDetailsResponse.isAutoRenew());
                    }
                    // After 5000 ms, the activity's onTransactionStatus receives the reply's
                    // payment-success and subscription-active flags. The no-argument Handler binds
                    // to the calling thread's Looper.
                    new Handler().postDelayed(() -> paymentActivity.onTransactionStatus(transactionDetailsResponse.isPaymentSuccess(), transactionDetailsResponse.isSubscriptionActive()), 5000L);
                    // onSubscribed runs at once, before the delayed status callback fires.
                    if (transactionDetailsResponse.isSubscribed()) {
                        paymentActivity.onSubscribed();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("CatName", paymentActivity.catName);
                    paymentActivity.analytics.logEvent("Success_Screen_Visit", bundle);
                } else {
                    paymentActivity.prefs.edit().putBoolean("failed_status", true).apply();
                    paymentActivity.prefs.edit().putInt("failed_bundle_id", paymentActivity.bundleId).apply();
                    paymentActivity.prefs.edit().putString("failed_bundle_image", nullOrNotNull).apply();
                    if (title != null && !title.isEmpty()) {
                        paymentActivity.bundleTitle = title;
                    } else {
                        paymentActivity.bundleTitle = paymentActivity.getString(R.string.valmerix_infinity);
                    }
                    paymentActivity.prefs.edit().putString("failed_bundle_title", paymentActivity.bundleTitle).apply();
                    paymentActivity.showFailureDetails(title);
                    paymentActivity.setFailureVisible(true);
                    paymentActivity.updateStatus("Transaction Failed");
                }
            } else {
                // On this non-retry path, any reply not marked failed is treated as a completed
                // purchase. It goes through the same UI, cache and analytics steps as a successful
                // retry, followed by phone verification.
                paymentActivity.hideLoading();
                if (ProgressDialogHelper.isShowing() && !paymentActivity.isFinishing() && !paymentActivity.isDestroyed()) {
                    ProgressDialogHelper.dismiss();
                }
                paymentActivity.binding.loadingView.stopSpinning();
                paymentActivity.binding.loadingView.setVisibility(8);
                paymentActivity.binding.loadingOverlay.setVisibility(8);
                paymentActivity.onPurchaseSuccess();
                Toast.makeText(paymentActivity, "Transaction Successful", Toast.LENGTH_LONG).show();
                SubscriptionPaymentData subscriptionPaymentData = paymentActivity.subscriptionData;
                if (subscriptionPaymentData != null && !TextUtils.isEmpty(subscriptionPaymentData.getDescription())) {
                    paymentActivity.subscriptionData.getClass();
                }
                SubscriptionPaymentData paymentData = paymentActivity.subscriptionData;
                if (paymentData != null && !TextUtils.isEmpty(paymentData.getContactNumber())) {
                    str = paymentActivity.subscriptionData.getContactNumber();
                }
                paymentActivity.binding.successLayout.successMessage.setText(CommonUtil.Companion.fromHtml(paymentActivity.getString(R.string.success_statement, str)));
                paymentActivity.binding.successLayout.successContainer.setVisibility(0);
                paymentActivity.paymentSuccess = true;
                paymentActivity.binding.paymentLayout.setVisibility(8);
                if (transactionDetailsResponse.getUser() != null) {
                    if (paymentActivity.userCacheManager.getUser() != null) {
                        paymentActivity.userCacheManager.clearUser();
                    }
                    if (transactionDetailsResponse.getUser().getExtraData() != null) {
                        transactionDetailsResponse.getUser().setExtraData(null);
                    }
                    paymentActivity.userCacheManager.saveUser(transactionDetailsResponse.getUser());
                } else {
                    paymentActivity.fetchUserProfile(transactionDetailsResponse.isSubscribed(), transactionDetailsResponse.isAutoRenew());
                }
                // Same 5000 ms delay as the retry path, but the runnable is built from this
                // resolver and the reply rather than from a lambda.
                new Handler().postDelayed(new androidx.credentials.playservices.controllers.BeginSignIn.b(9, this, transactionDetailsResponse), 5000L);
                if (transactionDetailsResponse.isSubscribed()) {
                    paymentActivity.onSubscribed();
                }
                Bundle bundle = new Bundle();
                bundle.putString("CatName", paymentActivity.catName);
                paymentActivity.analytics.logEvent("Success_Screen_Visit", bundle);
                // Read after the cache update above, so when the reply carried a user, that user
                // is the one checked here.
                UserProfile user = paymentActivity.userCacheManager.getUser();

                // Verification is requested when no cached user has a verified phone and the
                // number_already_verified preference is unset; Truecaller's OAuth flow is tried
                // first when usable. The else branch opens PhoneVerifyActivity with the same
                // extras, so that screen appears in every case except the Truecaller route.
                if ((user == null || !user.isPhoneVerified()) && !paymentActivity.prefs.getBoolean("number_already_verified", false)) {
                    if (paymentActivity.truecaller.isOAuthFlowUsable()) {
                        paymentActivity.analytics.logEvent("Phone_truecaller_view", null);
                        paymentActivity.truecaller.getAuthorizationCode(paymentActivity);
                    } else {
                        Intent intent = new Intent(paymentActivity, PhoneVerifyActivity.class);
                        intent.putExtra("isSuccess", true);
                        intent.putExtra("header", "Please share your contact details to receive the confirmation message");
                        // Title and icon may be empty strings when the reply lacked them.
                        intent.putExtra("BundleTitle", title);
                        intent.putExtra("BundleIcon", nullOrNotNull);
                        paymentActivity.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(paymentActivity, PhoneVerifyActivity.class);
                    intent.putExtra("isSuccess", true);
                    intent.putExtra("header", "Please share your contact details to receive the confirmation message");
                    intent.putExtra("BundleTitle", title);
                    intent.putExtra("BundleIcon", nullOrNotNull);
                    paymentActivity.startActivity(intent);
                }
            }
        }
    }

    // The delayed status runnable (BeginSignIn.b) reaches the screen through this.
    public SubscriptionPaymentActivity_Depricated getActivity() {
        return paymentActivity;
    }
}
