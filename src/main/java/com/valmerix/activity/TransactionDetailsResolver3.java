/*
 * Handles the result of the after-payment transaction-details request for
 * SubscriptionPaymentBaseClass, writing the outcome straight into that activity's fields, view
 * model, prefs and user manager. On error it logs an analytics event and asks the activity to
 * fetch again, with the attempt count kept in the activity's retryCount so it carries across
 * resolver instances. On success it splits into three paths: a pending transaction, a non-pending
 * one in the failure flow and a non-pending one in the success flow. Successful paths save the
 * returned profile or show the success screen, then schedule a status update five seconds later;
 * failed ones store the bundle details in prefs and show the failure UI.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.TransactionDetailsResponse;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * ResponseResolver that handles the transaction details fetched after a payment
 * and updates SubscriptionPaymentBaseClass with the result.
 */
public final class TransactionDetailsResolver3 extends ResponseResolver<TransactionDetailsResponse> {

    public final SubscriptionPaymentBaseClass activity;
    /**
     * Set by the caller and fixed afterwards; selects between the failure-flow and success-flow
     * handling in success().
     */
    public final boolean isFailureFlow;
    public final String flag = "true";
    /**
     * Passed unchanged to each retry in onError; may be null or empty.
     */
    public final String amount;

    /**
     * @param activity         the base payment activity to update with the transaction result
     * @param context          the context, as defined by the base class constructor signature
     * @param requestId        the type/tag, as defined by the base class constructor signature
     * @param isFailureFlow    whether this resolver is handling the failure flow or success flow
     * @param amount           the paid amount
     */
    public TransactionDetailsResolver3(SubscriptionPaymentBaseClass activity, Activity context, String requestId, boolean isFailureFlow, String amount) {
        super(context, true, true, "GetTransactionDetailsAfterPayment", requestId);
        this.activity = activity;
        this.isFailureFlow = isFailureFlow;
        this.amount = amount;
    }

    /** Handles an API error while fetching transaction details after payment, logging a failure analytics event and retrying the fetch when the retry count allows */
    @Override
    public final void onError(APIError aPIError) {
        // The API error message is prefixed with an underscore, so a message of timeout is logged
        // as _timeout and a null message as _null.
        Bundle aaapical_etTxnDetailsAfterPayment = new Bundle();
        aaapical_etTxnDetailsAfterPayment.putString("exc", "_" + aPIError.getMessage());
        this.activity.analytics.logEvent("apical_etTxnDetailsAfterPayment", aaapical_etTxnDetailsAfterPayment);
        this.activity.viewModel.loading.setValue(Boolean.FALSE);
        aPIError.toString();
        int count;
        // retryCount lives on the activity, not on this resolver, so it counts across every retry.
        // A new fetch is allowed only while the count is below 2: starting from 0 that is at most
        // two extra fetches, after which errors only clear the UI.
        if (this.activity.retryCount < 2) {
            count = this.activity.retryCount + 1;
            this.activity.retryCount = count;
            SubscriptionPaymentBaseClass tDSTRInnerClass = this.activity;
            tDSTRInnerClass.fetchTransactionDetails(tDSTRInnerClass.orderId, amount, false);
        }
        // Runs whether or not a retry was just started.
        this.activity.hideLoader();
        // The progress dialog is dismissed only while the activity is alive, since dismissing a
        // window whose activity is gone can throw.
        if (ProgressDialogHelper.isShowing()) {
            if (!this.activity.isFinishing()) {
                if (!this.activity.isDestroyed()) {
                    ProgressDialogHelper.dismiss();
                }
            }
        }
    }

    /** Handles a successful transaction details response, recording payment completion and showing the success or failure screen based on the pending/success/failure flow */
    @Override
    public void success(TransactionDetailsResponse transactionDetailsResponse) {
        String str;
        TransactionDetailsResponse transactionDetailsResponse2 = transactionDetailsResponse;
        this.activity.viewModel.loading.setValue(Boolean.FALSE);
        if (this.amount != null) {
            if (!this.amount.isEmpty()) {
                Float.parseFloat(this.amount);
            }
        }
        // Progress reaches 100 for every response, whatever its status.
        this.activity.viewModel.progress.setValue(100);
        // A null title or image becomes an empty string, so the prefs writes and intent extras
        // below never receive null.
        if (transactionDetailsResponse2.getTitle() != null) {
            str = transactionDetailsResponse.getTitle();
        } else {
            str = "";
        }
        String image = transactionDetailsResponse.getImage() != null ? transactionDetailsResponse.getImage() : "";
        // isPending is checked before isFailureFlow, so a pending transaction is never handled by
        // the other two paths even when the failure flow is set.
        if (transactionDetailsResponse.isPending()) {
            this.activity.hideLoader();
            if (ProgressDialogHelper.isShowing() && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                ProgressDialogHelper.dismiss();
            }
            if (!isFailureFlow) {
                this.activity.showTransactionResult(transactionDetailsResponse2, str);
            } else if (this.flag.equalsIgnoreCase("true")) {
                this.activity.showTransactionResult(transactionDetailsResponse2, str);
            } else {
                // The failed bundle's id, image and title are saved to prefs with separate apply
                // calls; an empty title is replaced by the valmerix_infinity string before it is
                // stored.
                this.activity.prefs.edit().putInt("failed_bundle_id", this.activity.bundleId).apply();
                this.activity.prefs.edit().putString("failed_bundle_image", image).apply();
                if (str == null || str.isEmpty()) {
                    this.activity.failedBundleTitle = this.activity.getString(R.string.valmerix_infinity);
                } else {
                    this.activity.failedBundleTitle = str;
                }
                this.activity.prefs.edit().putString("failed_bundle_title", this.activity.failedBundleTitle).apply();
                int debugFlag = SubscriptionPaymentBaseClass.debugFlag;
                StringBuilder sb = new StringBuilder();
                sb.append("success: ---");
                sb.append(this.activity.failedBundleTitle);
                sb.append(this.activity.viewModel.statusText);
                Log.d("SubscriptionPaymentBaseClass", sb.toString());
                // The failure screen gets the raw title, which may be empty, while prefs and the
                // log hold the fallback title.
                this.activity.showFailure(str);
                this.activity.setFailedState(isFailureFlow);
                this.activity.showMessage("Transaction Failed");
            }
        } else if (isFailureFlow) {
            this.activity.hideLoader();
            if (ProgressDialogHelper.isShowing() && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                ProgressDialogHelper.dismiss();
            }
            // In the failure flow the server can still report the payment as successful; that case
            // follows the success handling but skips the phone verification step of the success
            // flow.
            if (transactionDetailsResponse.isSuccessful()) {
                Toast.makeText(this.activity, "Transaction Successful", Toast.LENGTH_LONG).show();
                if (this.activity.subscriptionData != null && !TextUtils.isEmpty(this.activity.subscriptionData.getPromoCode())) {
                    this.activity.subscriptionData.getClass();
                }
                if (!(this.activity.subscriptionData == null || TextUtils.isEmpty(this.activity.subscriptionData.getCouponCode()))) {
                    this.activity.subscriptionData.getClass();
                }
                // Set before the user is updated, in every successful path.
                this.activity.paymentDone = true;
                // When a profile comes back, the cached user is cleared and replaced by it with
                // its subscription set to null; the success screen is shown only when no profile
                // is returned.
                if (transactionDetailsResponse.getUserProfile() != null) {
                    if (this.activity.userManager.getUser() != null) {
                        this.activity.userManager.clearUser();
                    }
                    if (transactionDetailsResponse.getUserProfile().getSubscription() != null) {
                        transactionDetailsResponse.getUserProfile().setSubscription(null);
                    }
                    this.activity.userManager.saveUser(transactionDetailsResponse.getUserProfile());
                } else {
                    this.activity.showSuccessScreen(transactionDetailsResponse.getBundleId(), transactionDetailsResponse.getBundleName());
                }
                // new Handler() binds to the looper of the thread running this callback; after
                // 5000 ms the activity gets the response's payment-success and subscription-active
                // flags.
                new Handler().postDelayed(() -> this.activity.updateTransactionStatus(transactionDetailsResponse2.isPaymentSuccess(), transactionDetailsResponse2.isSubscriptionActive()), 5000);
                Bundle bundle = new Bundle();
                bundle.putString("CatName", this.activity.categoryName);
                this.activity.analytics.logEvent("Success_Screen_Visit", bundle);
            } else {
                this.activity.prefs.edit().putInt("failed_bundle_id", this.activity.bundleId).apply();
                this.activity.prefs.edit().putString("failed_bundle_image", image).apply();
                if (str == null || str.isEmpty()) {
                    this.activity.failedBundleTitle = this.activity.getString(R.string.valmerix_infinity);
                } else {
                    this.activity.failedBundleTitle = str;
                }
                this.activity.prefs.edit().putString("failed_bundle_title", this.activity.failedBundleTitle).apply();
                this.activity.showFailure(str);
                // true here matches isFailureFlow, since this branch is reached only in the
                // failure flow.
                this.activity.setFailedState(true);
                this.activity.showMessage("Transaction Failed");
            }
        } else {
            this.activity.hideLoader();
            if (ProgressDialogHelper.isShowing() && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                ProgressDialogHelper.dismiss();
            }
            Toast.makeText(this.activity, "Transaction Successful", Toast.LENGTH_LONG).show();
            if (this.activity.subscriptionData != null && !TextUtils.isEmpty(this.activity.subscriptionData.getPromoCode())) {
                this.activity.subscriptionData.getClass();
            }
            if (!(this.activity.subscriptionData == null || TextUtils.isEmpty(this.activity.subscriptionData.getCouponCode()))) {
                this.activity.subscriptionData.getClass();
            }
            this.activity.paymentDone = true;
            if (transactionDetailsResponse.getUserProfile() != null) {
                if (this.activity.userManager.getUser() != null) {
                    this.activity.userManager.clearUser();
                }
                if (transactionDetailsResponse.getUserProfile().getSubscription() != null) {
                    transactionDetailsResponse.getUserProfile().setSubscription(null);
                }
                this.activity.userManager.saveUser(transactionDetailsResponse.getUserProfile());
            } else {
                this.activity.showSuccessScreen(transactionDetailsResponse.getBundleId(), transactionDetailsResponse.getBundleName());
            }
            // Also delayed by 5000 ms; the runnable is given this resolver and the response.
            new Handler().postDelayed(new androidx.credentials.playservices.controllers.BeginSignIn.b(10, this, transactionDetailsResponse2), 5000);
            Bundle bundle2 = new Bundle();
            bundle2.putString("CatName", this.activity.categoryName);
            this.activity.analytics.logEvent("Success_Screen_Visit", bundle2);
            // Read after saveUser, so when a profile came back this is that profile, otherwise
            // whatever user was already cached.
            UserProfile user = this.activity.userManager.getUser();
            // Ask for a verified phone number to send the confirmation message
            if (user != null && !user.isPhoneVerified()) {
                // When the OAuth flow is usable, the authorization code request takes the place of
                // the PhoneVerifyActivity screen and the method returns.
                if (this.activity.truecallerClient.isOAuthFlowUsable()) {
                    this.activity.analytics.logEvent("Phone_truecaller_view", null);
                    this.activity.truecallerClient.getAuthorizationCode(this.activity);
                    return;
                }
                // The phone screen receives isSuccess true plus the bundle title and image, either
                // of which may be an empty string.
                Intent intent = new Intent(this.activity, PhoneVerifyActivity.class);
                intent.putExtra("isSuccess", true);
                intent.putExtra("header", "Please share your contact details to receive the confirmation message");
                intent.putExtra("BundleTitle", str);
                intent.putExtra("BundleIcon", image);
                this.activity.startActivity(intent);
            }
        }
    }
}
