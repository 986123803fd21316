/*
 * Handles a tap on a test row: tests that need no unlocking open directly, while locked infinity
 * tests either open the full payment screen or show a quick payment bottom sheet. A counter kept
 * in preferences decides between the two, so repeated taps run through a cycle. The sheet path
 * first copies the stored payment details into the shared PaymentOwner, then builds the three
 * payment-option listeners and the view-more-plans listener around that owner, so those listeners
 * read the values loaded here.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valmerix.activity.RecommendedTestActivity;
import com.valmerix.databinding.PaymentFailureCommonBinding;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.datamodels.Test;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CourseNavigator;
import com.valmerix.util.PaymentUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

public final class LockedTestClickListener2 implements View.OnClickListener {
    public final PaymentOwner owner;
    public final Test test;
    /**
     * True means the test is treated as already unlocked and opens directly even when it is an
     * infinity test.
     */
    public final boolean isUnlocked;

    public LockedTestClickListener2(PaymentOwner paymentOwner, Test test, boolean isUnlocked) {
        this.owner = paymentOwner;
        this.test = test;
        this.isUnlocked = isUnlocked;
    }

    @Override
    public final void onClick(View view) {
        PaymentOwner paymentOwner = this.owner;
        // Refreshed on every tap because the counter rule below compares it with the owner's
        // bundleId.
        paymentOwner.paymentBundleId = paymentOwner.prefs.getInt("payment_bundle_id", 0);
        Activity activity = paymentOwner.activity;
        // Only this activity type records the attempt flag and the header-test click event.
        if (activity instanceof RecommendedTestActivity) {
            SharedPreferences sharedPreferences = paymentOwner.prefs;
            sharedPreferences.edit().putBoolean("user_activation_attempt_test", true).apply();
            FirebaseAnalytics.getInstance(activity).logEvent("LearnScr_headerTestScr_unattempted_click", null);
        }
        Test test = this.test;
        // Non-infinity tests, and infinity tests already unlocked, skip all payment handling and
        // take the else branch.
        if (test.isInfinity() && !isUnlocked) {
            paymentOwner.openCount = paymentOwner.prefs.getInt("infinityOpenCountForUnAttemptedTest", 0);
            int i = paymentOwner.bundleId;
            FirebaseAnalytics firebaseAnalytics = paymentOwner.analytics;
            // The subscription sheet is shown only after more than three opens for the current bundle
            if (paymentOwner.openCount <= 3 || i != paymentOwner.paymentBundleId) {
                firebaseAnalytics.logEvent("App_unlock_content_click", null);
                // Category values default to the string "0" when nothing is stored.
                String string = paymentOwner.prefs.getString("catId", "0");
                String string2 = paymentOwner.prefs.getString("catName", "0");
                Bundle bundle = new Bundle();
                bundle.putString("courseId", test.getCourseId());
                bundle.putString("catId", string);
                bundle.putString("catName", string2);
                bundle.putString("subCourseId", test.getSubCourseId());
                bundle.putString("source", "Paid Test");
                bundle.putString("loader", "Locked Test \nPart of Paid Plan");
                // The id extra carries the quiz id behind a qid= prefix, so quiz 57 gives qid=57.
                bundle.putString("id", "qid=" + test.getQuizId());
                bundle.putInt("bundleId", i);
                bundle.putBoolean("isInfinity", test.isInfinity());
                Intent intent = new Intent(activity, (Class<?>) PaymentBaseActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                // Persisted so the cycle continues across screens and restarts of the activity.
                int i2 = paymentOwner.openCount + 1;
                paymentOwner.openCount = i2;
                paymentOwner.prefs.edit().putInt("infinityOpenCountForUnAttemptedTest", i2).apply();
                return;
            }
            String courseId = test.getCourseId();
            String quizId = test.getQuizId();
            boolean isInfinity = test.isInfinity();
            firebaseAnalytics.logEvent("App_unlock_SubPop_View", null);
            // Resetting to zero restarts the cycle, so the next taps open the payment screen
            // again.
            paymentOwner.openCount = 0;
            paymentOwner.prefs.edit().putInt("infinityOpenCountForUnAttemptedTest", paymentOwner.openCount).apply();
            SharedPreferences sharedPreferences2 = paymentOwner.prefs;
            // These fields stay on the shared owner; the payment-option listeners read them when
            // their cards are tapped.
            paymentOwner.bundleTitleMain = sharedPreferences2.getString("payment_bundle_title_main", "");
            paymentOwner.bundleTitle = sharedPreferences2.getString("payment_bundle_title", "");
            paymentOwner.bundleImage = sharedPreferences2.getString("payment_bundle_image", "");
            paymentOwner.defaultGatewayPhonePe = sharedPreferences2.getInt("payment_default_payment_gateway_phonepe", -1);
            paymentOwner.defaultGatewayGpay = sharedPreferences2.getInt("payment_default_payment_gateway_gpay", -1);
            paymentOwner.courseId = sharedPreferences2.getString("payment_courseid", "");
            paymentOwner.catId = sharedPreferences2.getString("payment_catid", "");
            paymentOwner.catName = sharedPreferences2.getString("payment_cat_name", "");
            paymentOwner.purchasedType = sharedPreferences2.getInt("payment_purchased_type", -1);
            paymentOwner.currencyType = sharedPreferences2.getString("payment_currency_type", "");
            paymentOwner.bundleEndDate = sharedPreferences2.getString("payment_bundle_end_date", "");
            paymentOwner.actualAmount = sharedPreferences2.getString("payment_actual_amount", "");
            paymentOwner.inviteToken = sharedPreferences2.getString("payment_invite_token", "");
            paymentOwner.finalAmount = sharedPreferences2.getString("payment_final_amount", "");
            paymentOwner.giftName = sharedPreferences2.getString("payment_gift_name", "");
            paymentOwner.giftEmail = sharedPreferences2.getString("payment_gift_email", "");
            paymentOwner.giftPhone = sharedPreferences2.getString("payment_gift_phone", "");
            paymentOwner.currencySymbol = sharedPreferences2.getString("payment_currency_symbol", "");
            sharedPreferences2.getString("support_contact_number", "");
            Gson gson = new Gson();
            String string4 = sharedPreferences2.getString("payment_sahred_pref_gateway", "");
            // The stored gateway JSON is decoded once here and handed to the listener for the
            // other-options card.
            SubscriptionPaymentData.DefaultPaymentGateway defaultPaymentGateway = (SubscriptionPaymentData.DefaultPaymentGateway) gson.fromJson(string4, SubscriptionPaymentData.DefaultPaymentGateway.class);
            PaymentUtil paymentUtil = new PaymentUtil(activity);
            BottomSheetDialog dialog = new BottomSheetDialog(activity);
            final PaymentFailureCommonBinding binding = PaymentFailureCommonBinding.inflate(activity.getLayoutInflater());
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(binding.rootView);
            // A color of 0 is fully transparent, so only the sheet's own content draws.
            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            binding.paymentBundleTitle.setText(paymentOwner.bundleTitle);
            String str3 = paymentOwner.finalAmount;
            // The raw amount is shown first; when it is non-empty it is replaced by the currency
            // symbol followed by amountFormat's rendering of the parsed value. A non-numeric
            // amount makes parseDouble throw.
            binding.paymentPrice.setText(str3);
            if (!TextUtils.isEmpty(paymentOwner.finalAmount)) {
                binding.paymentPrice.setText(CommonUtil.Companion.toStyledText(paymentOwner.currencySymbol + paymentOwner.amountFormat.format(Double.parseDouble(paymentOwner.finalAmount))));
            }
            binding.subTitle.setText(("" + "Unlock this and all other content for " + paymentOwner.bundleTitleMain));
            binding.title.setText("Locked Test");
            // All four listeners share this owner, and the payment ones also get the dialog so
            // they can dismiss it before acting.
            PhonePePaymentClickListener phonePePaymentClickListener = new PhonePePaymentClickListener(paymentOwner, dialog, paymentUtil);
            binding.phonePeCard.setOnClickListener(phonePePaymentClickListener);
            GPayPaymentClickListener gPayPaymentClickListener = new GPayPaymentClickListener(paymentOwner, dialog, paymentUtil);
            binding.gpayCard.setOnClickListener(gPayPaymentClickListener);
            OtherPaymentClickListener otherPaymentClickListener = new OtherPaymentClickListener(paymentOwner, dialog, defaultPaymentGateway);
            binding.otherOptionCard.setOnClickListener(otherPaymentClickListener);
            ViewMorePlansClickListener viewMorePlansClickListener = new ViewMorePlansClickListener(paymentOwner, courseId, quizId, isInfinity);
            binding.viewMorePlans.setOnClickListener(viewMorePlansClickListener);
            // The sheet is not shown over a finishing activity, and any exception from showing it
            // is printed instead of propagated.
            try {
                if (!activity.isFinishing()) {
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            CourseNavigator.openTest(activity, test.getSubCourseId(), test.getQuizId(), test.getCourseId());
        }
    }
}
