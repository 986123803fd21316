/*
 * Handles the transaction details fetched after a payment for CourseSubFragment, and every path
 * hides the progress dialog. A failed transaction logs the purchase event only when the response
 * still marks it purchased. A non-failed, purchased one logs the event, clears the saved failed
 * flag, shows a success toast and fills and shows the success layout. It then either saves the
 * returned profile or, when none came back, requests the user info again through
 * UserInfoResolver2. Finally, a cached user whose phone isn't verified is sent to Truecaller
 * sign-in when usable, or otherwise to PhoneVerifyActivity.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.R;
import com.valmerix.activity.PhoneVerifyActivity;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.TransactionDetailsResponse;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PaymentUtil;
import com.truecaller.android.sdk.oAuth.TcSdk;

public final class PaymentDetailsResolver extends ResponseResolver<TransactionDetailsResponse> {
    public final boolean failed;
    public final CourseSubFragment courseFragment;
    public final String amountText;
    public final String failureMessage;

    public PaymentDetailsResolver(CourseSubFragment courseFragment, FragmentActivity activity,
                           String s, String amount, String errorMessage) {
        super(activity, true, false, "GetTransactionDetailsAfterPayment", s);
        this.courseFragment = courseFragment;
        this.amountText = amount;
        this.failed = false;
        this.failureMessage = errorMessage;
    }

    @Override
    public final void onError(APIError error) {
        error.getMessage();
        // An error only hides the progress dialog; no message reaches the user.
        ProgressDialogHelper.hide();
    }

    @Override
    public void success(final TransactionDetailsResponse transactionDetailsResponse) {
        if (amountText != null && !amountText.isEmpty()) {
            Math.round(Float.parseFloat(amountText));
        }

        if (!TextUtils.isEmpty(transactionDetailsResponse.getStatus()) &&
                transactionDetailsResponse.getStatus().equalsIgnoreCase("pending")) {
        } else {
        }

        // Null title and image become empty strings, since both go into the phone-verify intent
        // extras below.
        final String bundleTitle = transactionDetailsResponse.getBundleTitle() != null ?
                transactionDetailsResponse.getBundleTitle() : "";
        final String bundleImage = transactionDetailsResponse.getBundleImage() != null ?
                transactionDetailsResponse.getBundleImage() : "";

        if (transactionDetailsResponse.isFailed()) {
            if (transactionDetailsResponse.isPurchased()) {
                // A logging exception is caught so it can't stop the dialog from being hidden
                // below.
                try {
                    courseFragment.analytics.logEvent("purchase", courseFragment.purchaseBundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ProgressDialogHelper.hide();
            // A second hide is tried only while the dialog still shows and the activity is neither
            // finishing nor destroyed.
            if (ProgressDialogHelper.isShowing() &&
                    !courseFragment.getActivity().isFinishing() &&
                    !courseFragment.getActivity().isDestroyed()) {
                ProgressDialogHelper.hide();
            }

            if (failed) {
                courseFragment.prefs.edit().putBoolean("failed_status", true).apply();
                courseFragment.prefs.edit()
                        .putString("failed_bundle_image", bundleImage).apply();
                new PaymentUtil(courseFragment.getActivity())
                        .reportPaymentCancelled("Transaction Failed", failureMessage);
            }
        } else {
            ProgressDialogHelper.hide();
            if (ProgressDialogHelper.isShowing() &&
                    !courseFragment.getActivity().isFinishing() &&
                    !courseFragment.getActivity().isDestroyed()) {
                ProgressDialogHelper.hide();
            }


            // A non-failed reply that isn't marked purchased only hides the dialog and shows
            // nothing else.
            if (transactionDetailsResponse.isPurchased()) {
                try {
                    courseFragment.analytics.logEvent("purchase", courseFragment.purchaseBundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Clears the flag that records a failed payment.
                courseFragment.prefs.edit().putBoolean("failed_status", false).apply();
                Toast.makeText(courseFragment.requireActivity(),
                        "Transaction Successful", Toast.LENGTH_LONG).show();
                courseFragment.prefs.getString("payment_currency_symbol", "");

                // The saved support contact number goes into the success statement, or a fixed
                // default number when none is saved.
                String supportNumber = !TextUtils.isEmpty(courseFragment.prefs.getString("support_contact_number", ""))
                        ? courseFragment.prefs.getString("support_contact_number", "") : "5550100100";

                CommonUtil.Companion companion = CommonUtil.Companion;
                courseFragment.binding.getSuccessLayout().statementText
                        .setText(companion.formatHtml(courseFragment.getString(R.string.success_statement, supportNumber)));

                courseFragment.binding.getSuccessLayout().successContainer.setVisibility(View.VISIBLE);
                // A profile in the response is saved directly, with any pending order cleared
                // first so the saved copy carries none.
                if (transactionDetailsResponse.getUserProfile() != null) {
                    if (courseFragment.userCache.getUserData() != null) {
                        courseFragment.userCache.persistCurrentUser();
                    }

                    if (transactionDetailsResponse.getUserProfile().getPendingOrder() != null) {
                        transactionDetailsResponse.getUserProfile().setPendingOrder(null);
                    }

                    courseFragment.userCache.saveUserData(transactionDetailsResponse.getUserProfile());
                } else {
                    // Without a profile, the user info is fetched again, and this response's
                    // force-update and from-login flags are passed on to UserInfoResolver2.
                    final boolean isForceUpdate = transactionDetailsResponse.isForceUpdate();
                    final boolean isFromLogin = transactionDetailsResponse.isFromLogin();
                    CommonParams.Builder builder = new CommonParams.Builder();
                    builder.add("YOUR_API_KEY", "apiKey");
                    builder.add(courseFragment.userCache.getUserId(), "userid");
                    CommonParams params = builder.add(courseFragment.userCache.getToken(), "token").build();

                    RestClient.getApiService().getUserInfo(params.getMap())
                            .enqueue(new UserInfoResolver2(courseFragment, courseFragment.requireActivity(), params.toString(), isForceUpdate, isFromLogin));
                }
                Bundle bundle = new Bundle();
                bundle.putString("CatName", courseFragment.catName);
                courseFragment.analytics.logEvent("Success_Screen_Visit", bundle);

                // In the refetch branch the request runs asynchronously, so this check reads
                // whatever profile the cache held before it.
                UserProfile userProfile = courseFragment.userCache.getUserData();
                if (userProfile != null && !userProfile.isPhoneVerified()) {
                    // Truecaller's OAuth flow is preferred whenever the SDK reports it usable;
                    // otherwise the phone-verify screen opens with the bundle title and icon.
                    if (TcSdk.getInstance().isOAuthFlowUsable()) {
                        courseFragment.analytics.logEvent("Phone_truecaller_view", null);
                        TcSdk.getInstance().getAuthorizationCode(courseFragment.requireActivity());
                    } else {
                        Intent intent = new Intent(courseFragment.requireActivity(), PhoneVerifyActivity.class);
                        intent.putExtra("isSuccess", true);
                        intent.putExtra("header", "Please share your contact details to receive the confirmation message");
                        intent.putExtra("BundleTitle", bundleTitle);
                        intent.putExtra("BundleIcon", bundleImage);
                        courseFragment.startActivity(intent);
                    }
                }
            }
        }
    }
}
