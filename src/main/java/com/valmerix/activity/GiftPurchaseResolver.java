/*
 * Handles the transaction details reply that the home screen fetches after a payment. Any pending
 * or failed status is saved first, whatever the purchase type. A gift purchase then shows a dialog
 * with the recipient, the contact lines, the gift code, a clickable link and share buttons. A
 * non-gift purchase that succeeded updates the payment card, the cached user, local broadcasts and
 * analytics, and may ask for phone verification. Both paths close the home screen's loading dialog
 * and the shared progress dialog first, and errors only close those dialogs. All state is read
 * from and written to public fields of the home activity.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valmerix.Course.ClickActionListener;
import com.valmerix.Course.MultiActionClickListener3;
import com.valmerix.Course.SwitchClickListener;
import com.valmerix.R;
import com.valmerix.ViewClickDispatcher;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.BannerHolderBinding;
import com.valmerix.databinding.GiftSuccessDialogBinding;
import com.valmerix.databinding.PaymentCardBinding;
import com.valmerix.datamodels.TransactionDetailsResponse;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PaymentUtil;
import com.truecaller.android.sdk.oAuth.TcSdk;

import java.util.ArrayList;

public final class GiftPurchaseResolver extends ResponseResolver<TransactionDetailsResponse> {
    public final HomeActivity_Depriicated homeActivity;
    public final String amount;
    public final boolean useFailureFlow;
    /**
     * Payment id passed to the cancellation report.
     */
    public final String paymentId;

    public GiftPurchaseResolver(HomeActivity_Depriicated homeActivity,
                                Activity activity, String googleToken, String amount, String paymentId) {
        super(activity, true, false, "GetTransactionDetailsAfterPayment", googleToken);
        this.homeActivity = homeActivity;
        this.amount = amount;
        useFailureFlow = false;
        this.paymentId=paymentId;
    }

    @Override
    public final void onError(APIError aPIError) {
        HomeActivity_Depriicated homeActivity= this.homeActivity;
        // The activity's own loading dialog is dismissed only while the activity is not finishing.
        // The shared ProgressDialogHelper is dismissed unconditionally.
        if(homeActivity.loadingDialog!=null && !homeActivity.isFinishing())
            homeActivity.loadingDialog.dismiss();
        ProgressDialogHelper.dismiss();
    }

    @Override
    public void success( final TransactionDetailsResponse successResponseObject) {
        if (amount!=null && !amount.isEmpty()){
            Math.round(Float.parseFloat(amount));
        }
        if (!TextUtils.isEmpty(successResponseObject.getStatus())) {
            successResponseObject.getStatus().equalsIgnoreCase("pending");
        }
        HomeActivity_Depriicated homeActivity= this.homeActivity;
        // A null status matches neither value, so nothing is saved for it.
        // Pending and failed transactions are saved under the activity's transactionId so they can
        // be picked up later.
        if ("pending".equalsIgnoreCase(successResponseObject.getStatus()) || "fail".equalsIgnoreCase(successResponseObject.getStatus()))
            CommonUtil.Companion.savePendingTransaction(homeActivity.appPrefs, homeActivity.analyticsBundle, homeActivity.transactionId);

        String emptyText = "";
        // Null title and icon become empty strings, so later code only checks isEmpty, and prefs
        // and intent extras receive "" rather than null. A reply without a title therefore gets
        // the generic gift sentence and share messages.
        String titleName = successResponseObject.getBundleTitle() != null ? successResponseObject.getBundleTitle() : emptyText;
        String bundleIcon = successResponseObject.getBundleIcon() != null ? successResponseObject.getBundleIcon() : emptyText;

        // This branch is chosen on isGift alone. trackPurchase also needs isSuccessful, but the
        // gift dialog below is built either way.
        if (successResponseObject.isGift()) {
            if (successResponseObject.isSuccessful()) {
                homeActivity.trackPurchase();
            }
            if(homeActivity.loadingDialog!=null && !homeActivity.isFinishing())
                homeActivity.loadingDialog.dismiss();

            // Unlike onError, this dismisses the shared dialog only while it is showing and the
            // activity is still alive.
            if (ProgressDialogHelper.isShowing() && !homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
                ProgressDialogHelper.dismiss();
            }

            if (!useFailureFlow) {
                final Dialog dialog1 = new Dialog(homeActivity);
                final GiftSuccessDialogBinding giftBinding = GiftSuccessDialogBinding.inflate(homeActivity.getLayoutInflater());
                // The dialog can be closed with back or an outside tap as well as with its own
                // buttons.
                dialog1.setCancelable(true);

                dialog1.setContentView((RelativeLayout) giftBinding.root);

                TextView tvSubscriptionGiftedTo = (TextView) giftBinding.tvSubscriptionGiftedTo;
                if(titleName!=null && !titleName.isEmpty()){
                    // With a title such as "Physics", the HTML puts it in bold curly quotes after
                    // the gift_success text, followed by " to ", the recipient and "!". fromHtml
                    // then renders the result. Without a title, a fixed plain sentence naming the
                    // recipient is used instead.
                    String htmlTitle = String.format(homeActivity.getString(R.string.gift_success) + "<b>“%s”</b> to %s!", titleName, successResponseObject.getRecipient());
                    tvSubscriptionGiftedTo.setText(CommonUtil.Companion.fromHtml(htmlTitle));
                } else
                    tvSubscriptionGiftedTo.setText("You have successfully gifted Brightpath Prime subscription to "+successResponseObject.getRecipient()+"!");

                TextView tvGiftedToEmail = giftBinding.tvGiftedToEmail;
                // The email, phone and gift code lines each join a label string, ": " and the
                // value. String.format writes a null value as the text "null".
                String emailText = String.format(homeActivity.getString(R.string.email) + ": %s", (successResponseObject.getEmail()));
                tvGiftedToEmail.setText(emailText);

                TextView tvGiftedToPhone = giftBinding.tvGiftedToPhone;
                String phoneText = String.format(homeActivity.getString(R.string.ph) + ": %s", (successResponseObject.getPhone()));
                tvGiftedToPhone.setText(phoneText);

                TextView tvUseCode = (TextView) giftBinding.tvUseCode;
                String giftingCodeText = String.format(homeActivity.getString(R.string.gifting_code)+": %s ", (successResponseObject.getGiftCode()));
                tvUseCode.setText(giftingCodeText);
                // Starts empty and stays empty unless failedPurchaseType is 1, 2 or 3. An empty
                // message is still handed to both share listeners.
                String shareMailMsg1="";
                // Builds the text for the share buttons. The failedPurchaseType is 1 for one
                // month, 2 for one year and 3 for two years. Any other value leaves the message
                // empty.
                switch (homeActivity.failedPurchaseType) {
                    case 1:
                        if(titleName!=null && !titleName.isEmpty()){
                            shareMailMsg1 = "I am gifting you " + titleName + " for your better understanding of concepts. You can use this gift code: " + successResponseObject.getGiftCode() + " valid for 1 Month and be a part of Brightpath Prime.  " + successResponseObject.getShareLink();
                        } else
                            shareMailMsg1 = "I am gifting you Brightpath Prime for your better understanding of concepts. You can use this gift code: " + successResponseObject.getGiftCode() + " valid for 1 Month and be a part of Brightpath Prime.  " + successResponseObject.getShareLink();
                        break;
                    case 2:
                        if(titleName!=null && !titleName.isEmpty()){
                            shareMailMsg1 = "I am gifting you " + titleName + " for your better understanding of concepts. You can use this gift code: " + successResponseObject.getGiftCode() + " valid for 1 Year and be a part of Brightpath Prime.  " + successResponseObject.getShareLink();
                        } else
                            shareMailMsg1 = "I am gifting you Brightpath Prime for your better understanding of concepts. You can use this gift code: " + successResponseObject.getGiftCode() + " valid for 1 Year and be a part of Brightpath Prime.  " + successResponseObject.getShareLink();
                        break;
                    case 3:
                        if(titleName!=null && !titleName.isEmpty()){
                            shareMailMsg1 = "I am gifting you " + titleName + " for your better understanding of concepts. You can use this gift code: " + successResponseObject.getGiftCode() + " valid for 2 Years and be a part of Brightpath Prime.  " + successResponseObject.getShareLink();
                        } else
                            shareMailMsg1 = "I am gifting you Brightpath Prime for your better understanding of concepts. You can use this gift code: " + successResponseObject.getGiftCode() + " valid for 2 Years and be a part of Brightpath Prime.  " + successResponseObject.getShareLink();
                        break;
                }
                TextView tvShareCode = (TextView) giftBinding.tvShareCode;
                // The share code and login lines both embed the recipient between two resource
                // strings.
                String shareCodeText = String.format(homeActivity.getString(R.string.share_code)+" %s ", (successResponseObject.getRecipient()));
                tvShareCode.setText(shareCodeText);
                TextView tvLoginWithEmail = (TextView) giftBinding.tvLoginWithEmail;
                String loginWithEmailText = String.format(homeActivity.getString(R.string.tell1)+" %s "+homeActivity.getString(R.string.login_email), (successResponseObject.getRecipient()));
                tvLoginWithEmail.setText(loginWithEmailText);
                // The link span runs from just after the first ":" up to the first "or". For text
                // like "Open: example.link or go to plans" it covers " example.link ". Both
                // markers must appear in that order: a missing "or" gives -1, which setSpan
                // rejects as a range.
                SpannableString spanString = new SpannableString(String.format(homeActivity.getString(R.string.open2)+" %s "+homeActivity.getString(R.string.go_subs), successResponseObject.getShareLink()));

                String spannableText = spanString.toString();

                int startIndex = spannableText.indexOf(":") + 1;
                int endIndex = spannableText.indexOf("or");

                // GiftLinkSpan receives the home screen and the whole reply.
                spanString.setSpan(new GiftLinkSpan(homeActivity, successResponseObject), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                TextView tvVisitApp = (TextView) giftBinding.tvVisitApp;
                final String shareMailMsg = shareMailMsg1;
                tvVisitApp.setText(spanString);
                // LinkMovementMethod lets the span receive taps. The transparent highlight keeps a
                // tapped link from drawing a colored block.
                tvVisitApp.setMovementMethod(LinkMovementMethod.getInstance());
                tvVisitApp.setHighlightColor(Color.TRANSPARENT);

                ((ImageView) giftBinding.ivShare).setOnClickListener(new ClickActionListener(1, homeActivity, shareMailMsg));
                ((ImageView) giftBinding.ivWhatsapp).setOnClickListener(new MultiActionClickListener3( 2, homeActivity, shareMailMsg));
                ((Button) giftBinding.btnContinue).setOnClickListener(new SwitchClickListener( 3, homeActivity, dialog1));
                giftBinding.ivClose.setOnClickListener(new ViewClickDispatcher(dialog1, 3));
                // getWindow may return null, hence the check. The transparent background means
                // only the inflated layout is drawn.
                if (dialog1.getWindow() != null) {
                    dialog1.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
                }
                dialog1.show();
            } else {
                // Records the failure in preferences, then schedules a status alarm and reports
                // the cancellation for paymentId. The stored title falls back to the
                // valmerix_infinity string when it is empty.
                homeActivity.appPrefs.edit().putBoolean("failed_status", true).apply();
                homeActivity.appPrefs.edit().putString("failed_bundle_image", bundleIcon).apply();
                if (titleName!=null && !titleName.isEmpty())
                    homeActivity.bundleTitle=titleName;
                else
                    homeActivity.bundleTitle=homeActivity.getString(R.string.valmerix_infinity);
                homeActivity.appPrefs.edit().putString("failed_bundle_title", homeActivity.bundleTitle).apply();
                PaymentUtil paymentUtil = new PaymentUtil(homeActivity);
                paymentUtil.scheduleFailureStatusAlarm(homeActivity.bundleId, titleName);
                paymentUtil.reportPaymentCancelled("Transaction Failed", paymentId);
            }
        } else {
            // Both dialogs are closed whether or not the purchase succeeded. A failed non-gift
            // reply does nothing further beyond the pending save above.
            if(homeActivity.loadingDialog!=null && !homeActivity.isFinishing())
                homeActivity.loadingDialog.dismiss();
            if (ProgressDialogHelper.isShowing() && !homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
                ProgressDialogHelper.dismiss();
            }
            if(successResponseObject.isSuccessful()) {
                homeActivity.trackPurchase();
                // Resets failed_status to false, the same key the failure path sets to true.
                homeActivity.appPrefs.edit().putBoolean("failed_status", false).apply();
                Toast.makeText(homeActivity, "Transaction Successful", Toast.LENGTH_LONG).show();
                TextUtils.isEmpty(homeActivity.bannerText);
                TextUtils.isEmpty(null);
                ((PaymentCardBinding) ((BannerHolderBinding)homeActivity.binding.bannerHolder).paymentCard).container.setVisibility(View.VISIBLE);
                CommonUtil.Companion.bindPaymentCard(homeActivity.bundleId, homeActivity.hasActiveSubscription, homeActivity.isInfinityUser, successResponseObject.getBundleTitle(), (PaymentCardBinding) (((BannerHolderBinding)homeActivity.binding.bannerHolder).paymentCard), new ArrayList<>(), homeActivity.activity);
                // User data in the reply replaces the cached user. Any old entry is cleared, and
                // extraInfo is nulled before saving so it is not stored. Without user data,
                // fetchUserInfo is called with the reply's course and subject ids.
                if (successResponseObject.getUserData()!= null){
                    if (homeActivity.userCacheManager.getUser() != null)
                        homeActivity.userCacheManager.clearUser();
                    if(successResponseObject.getUserData().getExtraInfo()!=null)
                        successResponseObject.getUserData().setExtraInfo(null);

                    homeActivity.userCacheManager.saveUser(successResponseObject.getUserData());
                } else
                    HomeActivity_Depriicated.fetchUserInfo(homeActivity, successResponseObject.getCourseIds(), successResponseObject.getSubjectIds());

                final Handler handler = new Handler();
                // A runnable holding this resolver and the reply is posted on a Handler bound to
                // the current thread's looper. It runs 5000 ms later.
                handler.postDelayed(new androidx.credentials.playservices.controllers.BeginSignIn.b(6, this, successResponseObject), 5000);
                // Two local broadcasts go out in order: content_purchased with no extras, then
                // partner_course_purchased carrying bundleId. Both are limited to this app's
                // package.
                Intent intent = new Intent("content_purchased").setPackage(homeActivity.getPackageName());
                LocalBroadcastManager.getInstance(homeActivity).sendBroadcast(intent);
                intent = new Intent("partner_course_purchased").setPackage(homeActivity.getPackageName());
                intent.putExtra("bundleId", homeActivity.bundleId);
                LocalBroadcastManager.getInstance(homeActivity).sendBroadcast(intent);
                Bundle bundle = new Bundle();
                // The purchase screen visit is logged with the home screen's category under
                // CatName.
                bundle.putString("CatName", homeActivity.categoryName);
                homeActivity.firebaseAnalytics.logEvent("Success_Screen_Visit", bundle);
                // The user is read back from the cache here. When the reply carried user data, the
                // check below sees that freshly saved profile. A null profile skips phone
                // verification.
                UserProfile userProfile = homeActivity.userCacheManager.getUser();

                if (userProfile!=null && !userProfile.isPhoneVerified()) {
                    // If the TcSdk OAuth flow is usable, it is logged and started from the home
                    // screen. Otherwise PhoneVerifyActivity opens with isSuccess, a header text
                    // and the bundle title and icon, which are empty strings when the reply had
                    // none.
                    if (TcSdk.getInstance().isOAuthFlowUsable()) {
                        homeActivity.firebaseAnalytics.logEvent("Phone_truecaller_view", null);
                        TcSdk.getInstance().getAuthorizationCode(homeActivity);
                    } else {
                        Intent verifyPhone = new Intent(homeActivity, PhoneVerifyActivity.class);
                        verifyPhone.putExtra("isSuccess", true);
                        verifyPhone.putExtra("header", "Please share your contact details to receive the confirmation message");
                        verifyPhone.putExtra("BundleTitle", titleName);
                        verifyPhone.putExtra("BundleIcon", bundleIcon);
                        homeActivity.startActivity(verifyPhone);
                    }
                }
            }
        }
    }

    /** The home screen this reply belongs to (read by the delayed transaction-status runnable). */
    public HomeActivity_Depriicated getActivity() {
        return homeActivity;
    }
}
