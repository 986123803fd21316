/*
 * Handles a tap on an unattempted test, either opening the test or steering the user to payment.
 * It first copies the stored bundle id into the host adapter. When the host screen is
 * RecommendedTestActivity, it also broadcasts a local user_activated intent, sets a flag and logs
 * an analytics event. Tests that are not infinity, and any tap with skipPaywall set, open
 * directly. Otherwise a stored visit counter picks the path: at three or below, or when the host's
 * sortOrder differs from the bundle id, PaymentBaseActivity opens and the counter rises. Otherwise
 * the counter resets and a payment bottom sheet is shown, with each option card wired to a
 * listener that receives the host.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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

public final class LockedTestClickListener implements View.OnClickListener {
    /**
     * host is shared state: this listener reads its prefs and writes many of its fields.
     */
    public final UnattemptedTestsAdapter host;
    public final Test paidTest;
    public final boolean skipPaywall;

    public LockedTestClickListener(UnattemptedTestsAdapter unattemptedTestsAdapter, Test globalPaidTest, boolean skipPaywall) {
        this.host = unattemptedTestsAdapter;
        this.paidTest = globalPaidTest;
        this.skipPaywall = skipPaywall;
    }

    @Override
    public final void onClick(View view) {
        // Defaults to 0 when no bundle is stored; host.sortOrder is compared against this below.
        int bundleId = host.prefs.getInt("payment_bundle_id", 0);
        host.startIndex = bundleId;
        Activity activity = host.activity;
        if (activity instanceof RecommendedTestActivity) {
            Intent intent = new Intent("user_activated");
            intent.putExtra("option", "user_activation_attempt_test");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            // Saved with apply, so the flag is written asynchronously after the broadcast goes
            // out.
            host.prefs.edit().putBoolean("user_activation_attempt_test", true).apply();
            FirebaseAnalytics.getInstance(activity).logEvent("LearnScr_headerTestScr_unattempted_click", null);
        }
        // The broadcast and analytics above run before this check, so they still happen when the
        // test opens straight away.
        if (!paidTest.isInfinity() || skipPaywall) {
            CourseNavigator.openTest(activity, paidTest.getTestId(), "", this.paidTest.getCourseId());
            return;
        }
        // The counter is read only on the paywall path, so tests that open directly never add to
        // it.
        host.endIndex = host.prefs.getInt("infinityOpenCountFormUnattemptedTestExt", 0);
        // After more than three paywall visits the payment sheet is shown in place
        if (host.endIndex > 3 && host.sortOrder == host.startIndex) {
            String globalCourseId = paidTest.getCourseId();
            String globalSubjectId = paidTest.getTestId();
            boolean isInfinity = paidTest.isInfinity();
            // The reset is persisted before the sheet is built, so the next paywall tap starts a
            // new count even if the sheet does not show.
            host.endIndex = 0;
            host.prefs.edit().putInt("infinityOpenCountFormUnattemptedTestExt", host.endIndex).apply();
            // Each stored payment value is copied onto a host field under the host field names as
            // they stand, with an empty string or -1 when the value is absent.
            host.chapterName = host.prefs.getString("payment_bundle_title_main", "");
            host.subjectName = host.prefs.getString("payment_bundle_title", "");
            host.courseId = host.prefs.getString("payment_bundle_image", "");
            host.sortMode = host.prefs.getInt("payment_default_payment_gateway_phonepe", -1);
            host.pageIndex = host.prefs.getInt("payment_default_payment_gateway_gpay", -1);
            host.testName = host.prefs.getString("payment_courseid", "");
            host.subjectId = host.prefs.getString("payment_catid", "");
            host.chapterId = host.prefs.getString("payment_cat_name", "");
            host.testCount = host.prefs.getInt("payment_purchased_type", -1);
            host.groupTitle = host.prefs.getString("payment_currency_type", "");
            host.description = host.prefs.getString("payment_bundle_end_date", "");
            host.difficulty = host.prefs.getString("payment_actual_amount", "");
            host.language = host.prefs.getString("payment_invite_token", "");
            host.status = host.prefs.getString("payment_final_amount", "");
            host.category = host.prefs.getString("payment_gift_name", "");
            host.author = host.prefs.getString("payment_gift_email", "");
            host.imageUrl = host.prefs.getString("payment_gift_phone", "");
            host.tag = host.prefs.getString("payment_currency_symbol", "");
            host.prefs.getString("support_contact_number", "");
            // Gson returns null for an empty string, so when no gateway is stored a null goes to
            // GatewayPaymentClickListener.
            SubscriptionPaymentData.DefaultPaymentGateway defaultPaymentGateway = new Gson().fromJson(host.prefs.getString("payment_sahred_pref_gateway", ""), SubscriptionPaymentData.DefaultPaymentGateway.class);
            PaymentUtil paymentUtil = new PaymentUtil(activity);
            BottomSheetDialog bottomsheetdialog = new BottomSheetDialog(activity);
            PaymentFailureCommonBinding inflate = PaymentFailureCommonBinding.inflate(activity.getLayoutInflater());
            bottomsheetdialog.setCancelable(true);
            bottomsheetdialog.setCanceledOnTouchOutside(true);
            bottomsheetdialog.setContentView(inflate.root);
            Window window = bottomsheetdialog.getWindow();
            window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
            inflate.paymentBundleTitle.setText(host.subjectName);
            inflate.paymentPrice.setText(host.status);
            // The raw amount shows first and is replaced by the symbol plus the decimal-formatted
            // value only when present; a present value must parse as a double.
            if (!TextUtils.isEmpty(host.status)) {
                inflate.paymentPrice.setText(CommonUtil.Companion.formatPrice(this.host.tag + host.decimalFormat.format(Double.parseDouble(host.status))));
            }
            String str = ("" + "Unlock this and all other content for " + host.chapterName);
            inflate.subTitle.setText(str);
            inflate.title.setText("Locked Test");
            inflate.phonePeCard.setOnClickListener(new UnAttemptedPaymentClickListener(host, bottomsheetdialog, paymentUtil));
            inflate.gpayCard.setOnClickListener(new UnattemptedTestPaymentClickListener(host, bottomsheetdialog, paymentUtil));
            inflate.otherOptionCard.setOnClickListener(new GatewayPaymentClickListener(host, bottomsheetdialog, defaultPaymentGateway));
            inflate.viewMorePlans.setOnClickListener(new PaidTestClickListener(host, globalCourseId, globalSubjectId, isInfinity));
            try {
                // Showing the dialog is skipped while the activity is finishing, and any exception
                // from show is printed rather than thrown.
                if (!activity.isFinishing()) {
                    bottomsheetdialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Category id and name fall back to "0" when not stored.
            String pref_catId = host.prefs.getString("catId", "0");
            String pref_catName = host.prefs.getString("catName", "0");
            Bundle bundle = new Bundle();
            bundle.putString("courseId", paidTest.getCourseId());
            bundle.putString("catId", pref_catId);
            bundle.putString("catName", pref_catName);
            bundle.putString("loader", "Locked Test \nPart of Paid Plan");
            bundle.putString("source", "Paid Test");
            bundle.putString("id", "qid=" + paidTest.getTestId());
            // The bundleId sent is host.sortOrder, the same value compared with the stored bundle
            // id above.
            bundle.putInt("bundleId", this.host.sortOrder);
            bundle.putBoolean("isInfinity", paidTest.isInfinity());
            Intent intent2 = new Intent(activity, PaymentBaseActivity.class);
            intent2.putExtras(bundle);
            activity.startActivity(intent2);
            // Counted after launching, so the fourth full-page visit brings the counter to 4 and
            // arms the sheet for the next paywall tap.
            host.endIndex = host.endIndex + 1;
            host.prefs.edit().putInt("infinityOpenCountFormUnattemptedTestExt", host.endIndex).apply();
        }
    }
}
