/*
 * Handles the answer to a one-time-attempt check for a previously attempted test and turns it into
 * navigation for the AttemptedTestsAdapter that created it. The resolver carries the quiz's ids,
 * names, bundle id and time, so success() can build intent extras without going back to the
 * adapter's data. If the response marks the test as a one-time attempt, success() opens either
 * TestActivity or the payment screen, depending on the adapter's isEnabled flag. Otherwise it
 * styles the mode buttons, wires the dialog's close and proceed buttons, and shows the adapter's
 * testModeDialog. The activity, binding, dialog and analytics it touches all belong to the
 * adapter.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.R;
import com.valmerix.activity.TestActivity;
import com.valmerix.datamodels.OneTimeAttemptResponse;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;

/**
 * One instance is made per check request, and its fields are fixed at construction. success() and
 * the click listeners it installs both read them, so they describe the row that was tapped.
 */
public final class OneTimeAttemptResolver extends ResponseResolver<OneTimeAttemptResponse> {
    public final AttemptedTestsAdapter adapter;
    public final String quizId;
    public final String courseId;
    public final String quizGuid;
    public final String courseName;
    public final String subCourseId;
    public final String contentName;
    public final int bundleId;
    public final int quizTime;
    public final String testName;

    public OneTimeAttemptResolver(AttemptedTestsAdapter attemptedTestsAdapter, Activity activity, String requestParams, String quizId, String courseId, String quizGuid, String courseName, String subCourseId, String contentName, int bundleId, int quizTime, String testName) {
        // The request name and params go to the base resolver together with two flags whose effect
        // is defined there; this class only keeps the quiz data for when the response arrives.
        super(activity, true, true, "CheckOneTimeAttempt", requestParams);
        this.adapter = attemptedTestsAdapter;
        this.quizId = quizId;
        this.courseId = courseId;
        this.quizGuid = quizGuid;
        this.courseName = courseName;
        this.subCourseId = subCourseId;
        this.contentName = contentName;
        this.bundleId = bundleId;
        this.quizTime = quizTime;
        this.testName = testName;
    }

    /**
     * Left empty, so a failed check opens no screen and shows no mode dialog from this class.
     */
    @Override
    public final void onError(APIError aPIError) {
    }

    @Override
    public void success(OneTimeAttemptResponse oneTimeAttemptResponse) {
        AttemptedTestsAdapter attemptedTestsAdapter = adapter;
        // Without a host activity nothing below can start an intent or show the dialog, so the
        // response is dropped.
        if (attemptedTestsAdapter.activity == null) {
            return;
        }
        // A one-time-attempt result skips the mode dialog and goes straight to a screen.
        if (oneTimeAttemptResponse.isOneTimeAttempt()) {
            Bundle bundle = new Bundle();
            bundle.putString("quizGuid", quizGuid);
            bundle.putString("courseId", courseId);
            bundle.putString("courseName", courseName);
            bundle.putString("subCourseId", subCourseId);
            // This is evaluated inside the branch where isOneTimeAttempt() is true, so it stores
            // false.
            bundle.putBoolean("secondAttempt", !oneTimeAttemptResponse.isOneTimeAttempt());
            bundle.putString("contentName", contentName);
            bundle.putBoolean("ShowToast", true);
            Intent intent = new Intent(attemptedTestsAdapter.activity, TestActivity.class);
            intent.putExtras(bundle);
            // With isEnabled set the test opens directly; otherwise the same response is routed to
            // the payment screen below.
            if (attemptedTestsAdapter.isEnabled) {
                attemptedTestsAdapter.activity.startActivity(intent);
                return;
            }
            CommonUtil.Companion.logAction(attemptedTestsAdapter.activity, "Attempted Tests attempt again");
            Bundle paymentBundle = new Bundle();
            paymentBundle.putString("courseId", courseId);
            paymentBundle.putString("source", "Attempted Tests");
            // The id extra prefixes the quiz id, so a quizId of "42" gives "qid=42".
            paymentBundle.putString("id", new StringBuilder("qid=").append(quizId).toString());
            paymentBundle.putInt("bundleId", bundleId);
            paymentBundle.putString("loader", "Attempt Again \nFeature of Acme Premium Package");
            paymentBundle.putBoolean("loader_icon_Invisible", true);
            Intent paymentIntent = new Intent(attemptedTestsAdapter.activity, PaymentBaseActivity.class);
            paymentIntent.putExtras(paymentBundle);
            // Started for a result under request code 200, which comes back to the host activity's
            // onActivityResult.
            attemptedTestsAdapter.activity.startActivityForResult(paymentIntent, 200);
            return;
        }
        // Not a one-time attempt, so the user picks a mode in the dialog. Without isEnabled both
        // mode buttons get a lock icon at the end position. With it, any drawables are cleared, so
        // a lock set by an earlier call on the shared binding does not remain.
        if (attemptedTestsAdapter.isEnabled) {
            attemptedTestsAdapter.binding.practiceModeButton.setCompoundDrawables(null, null, null, null);
            attemptedTestsAdapter.binding.oneTimeModeButton.setCompoundDrawables(null, null, null, null);
        } else {
            attemptedTestsAdapter.binding.practiceModeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_lock_3, 0);
            attemptedTestsAdapter.binding.oneTimeModeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_lock_3, 0);
        }
        // Listeners are set on the adapter's shared binding on every success, replacing earlier
        // ones, so the dialog acts on the quiz from the most recent response.
        attemptedTestsAdapter.binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.testModeDialog.dismiss();
            }
        });
        // The outcome depends on isEnabled and on which mode button is checked; in every branch
        // the dialog is dismissed afterwards.
        attemptedTestsAdapter.binding.proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AttemptedTestsAdapter attemptedTestsAdapter2 = adapter;
                // When enabled, practice mode opens a practice run with isTestMode false and
                // secondAttempt and isIncorrect true. One-time mode opens a test run with
                // quizTime. With no selection, the plain reattempt opens with name and
                // isIncorrect.
                if (attemptedTestsAdapter2.isEnabled) {
                    if (attemptedTestsAdapter2.binding.practiceModeButton.isChecked()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("quizId", quizId);
                        bundle.putString("quizGuid", quizGuid);
                        bundle.putString("courseId", courseId);
                        bundle.putString("subCourseId", subCourseId);
                        bundle.putString("courseName", courseName);
                        bundle.putBoolean("secondAttempt", true);
                        bundle.putBoolean("isTestMode", false);
                        // Events are logged with no parameters.
                        attemptedTestsAdapter2.analytics.logEvent("DynamicTest_PracticeMode_Click", null);
                        bundle.putBoolean("isIncorrect", true);
                        bundle.putString("contentName", contentName);
                        Intent intent = new Intent(attemptedTestsAdapter2.activity, TestActivity.class);
                        intent.putExtras(bundle);
                        attemptedTestsAdapter2.activity.startActivity(intent);
                    } else if (attemptedTestsAdapter2.binding.oneTimeModeButton.isChecked()) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("quizId", quizId);
                        bundle2.putString("quizGuid", quizGuid);
                        bundle2.putString("courseId", courseId);
                        bundle2.putString("subCourseId", subCourseId);
                        attemptedTestsAdapter2.analytics.logEvent("DynamicTest_OneTimeMode_Click", null);
                        bundle2.putInt("quizTime", quizTime);
                        bundle2.putBoolean("isTestMode", true);
                        bundle2.putString("quizId", quizId);
                        bundle2.putString("courseName", courseName);
                        bundle2.putString("contentName", contentName);
                        Intent intent2 = new Intent(attemptedTestsAdapter2.activity, TestActivity.class);
                        intent2.putExtras(bundle2);
                        attemptedTestsAdapter2.activity.startActivity(intent2);
                    } else {
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("quizId", quizId);
                        bundle3.putString("courseId", courseId);
                        bundle3.putString("subCourseId", subCourseId);
                        bundle3.putBoolean("isIncorrect", true);
                        bundle3.putString("name", testName);
                        bundle3.putString("courseName", courseName);
                        bundle3.putString("contentName", contentName);
                        Intent intent3 = new Intent(attemptedTestsAdapter2.activity, TestActivity.class);
                        intent3.putExtras(bundle3);
                        attemptedTestsAdapter2.activity.startActivity(intent3);
                    }
                } else if (!attemptedTestsAdapter2.binding.practiceModeButton.isChecked() && !attemptedTestsAdapter2.binding.oneTimeModeButton.isChecked()) {
                    // When not enabled and no mode is checked, this opens the same plain reattempt
                    // as the enabled fallback, with name set to testName and isIncorrect true.
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("quizId", quizId);
                    bundle4.putString("courseId", courseId);
                    bundle4.putString("subCourseId", subCourseId);
                    bundle4.putBoolean("isIncorrect", true);
                    bundle4.putString("name", testName);
                    bundle4.putString("courseName", courseName);
                    bundle4.putString("contentName", contentName);
                    Intent intent4 = new Intent(attemptedTestsAdapter2.activity, TestActivity.class);
                    intent4.putExtras(bundle4);
                    attemptedTestsAdapter2.activity.startActivity(intent4);
                } else {
                    // Locked modes lead to the payment screen.
                    CommonUtil.Companion.logAction(attemptedTestsAdapter2.activity, "Attempted Tests attempt again");
                    // Same extras and request code 200 as the payment path in the one-time branch
                    // above.
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("courseId", courseId);
                    bundle5.putString("source", "Attempted Tests");
                    bundle5.putString("id", "qid=" + quizId);
                    bundle5.putInt("bundleId", bundleId);
                    bundle5.putString("loader", "Attempt Again \nFeature of Acme Premium Package");
                    bundle5.putBoolean("loader_icon_Invisible", true);
                    Intent intent5 = new Intent(attemptedTestsAdapter2.activity, PaymentBaseActivity.class);
                    intent5.putExtras(bundle5);
                    attemptedTestsAdapter2.activity.startActivityForResult(intent5, 200);
                }
                // Runs after whichever screen was started, so the dialog closes even when the tap
                // went to payment.
                attemptedTestsAdapter2.testModeDialog.dismiss();
            }
        });
        // Shown last, after the icons and both listeners are set for this quiz.
        attemptedTestsAdapter.testModeDialog.show();
    }
}
