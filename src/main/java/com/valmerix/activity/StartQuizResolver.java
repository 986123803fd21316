/*
 * Handles the Test_StartQuiz reply for the test mode screen, first storing the quiz and its
 * attempt details on the activity. If the quiz may start, an unpurchased paid test opens the
 * payment screen with request code 200, any other quiz opens TestActivity, and the mode screen
 * finishes either way. If it may not start but was already attempted, the quiz is bound to the
 * screen, a bottom sheet offers attempt-again and view-result actions, and a local test_attempted
 * broadcast carries the attempted test id. Otherwise the quiz is only bound. Errors are ignored.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valmerix.databinding.AttemptAgainDialogBinding;
import com.valmerix.datamodels.StartQuiz;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

public final class StartQuizResolver extends ResponseResolver<StartQuiz> {
    public final TestModeChooseActivity testModeActivity;
    public final String attemptedTestId;
    /**
     * The Activity argument goes only to the base resolver; id is the test id later broadcast when
     * the quiz turns out to be already attempted.
     */
    public StartQuizResolver(TestModeChooseActivity testModeActivity, Activity a, String method, String id) {
        super(a, "Test_StartQuiz", method);
        this.testModeActivity = testModeActivity;
        this.attemptedTestId = id;
    }
    @Override
    public final void onError(APIError error) {
    }
    @Override
    public void success(StartQuiz object) {
        testModeActivity.quiz = object;
        // isInfinity and the bundle id are copied onto the activity because the payment and result
        // bundles below read them back from there.
        testModeActivity.isSecondAttempt = object.isInfinity();
        testModeActivity.attemptCount = object.getBundleId();
        if (object.isStartQuiz()) {
            // Payment is required only for a paid test not yet bought; a free test or a purchased
            // one goes straight to TestActivity.
            if (!object.isPurchased() && object.isPaidTest()) {

                CommonUtil.Companion.setPaymentSource(testModeActivity, "Test Instructions Screen paid test");
                String id = "qid=" + object.getQuizId();
                Bundle b = new Bundle();
                b.putString("courseId", object.getCourseId());
                b.putString("catId", null);
                b.putString("catName", null);
                // The activity's own source is used when set; otherwise "Paid Test" is reported.
                b.putString("source", TextUtils.isEmpty(testModeActivity.source) ? "Paid Test" : testModeActivity.source);
                b.putString("id", id);
                b.putInt("bundleId", testModeActivity.attemptCount);
                b.putBoolean("isInfinity", testModeActivity.isSecondAttempt);
                Intent intent = new Intent(testModeActivity, PaymentBaseActivity.class);
                intent.putExtras(b);
                testModeActivity.startActivityForResult(intent, 200);

            } else {
                Bundle b = new Bundle();
                b.putInt("sourceType", testModeActivity.sourceType);
                b.putString("sourceId", testModeActivity.sourceId);
                b.putString("quizGuid", object.getQuizGuid());
                // getExtras() is read without a null check, so the mode screen must have been
                // started with extras.
                b.putString("contentName", testModeActivity.getIntent().getExtras().getString("subCourseName", ""));
                b.putString("courseId", object.getCourseId());
                // An empty or "0" sub-course id on the activity falls back to the reply's: "0"
                // gives the reply's id, while "12" stays "12".
                b.putString("subCourseId",
                        TextUtils.isEmpty(testModeActivity.subCourseId) || testModeActivity.subCourseId.equalsIgnoreCase("0") ? object.getSubCourseId() : testModeActivity.subCourseId);
                Intent intent = new Intent(testModeActivity, TestActivity.class);
                intent.putExtras(b);
                testModeActivity.startActivity(intent);
            }
            // Runs after either launch, closing the mode screen in both the payment and the test
            // case.
            testModeActivity.finish();
        } else {
            if (object.isAttempted()) {
                // The quiz is bound to the screen before the sheet is built, just as in the
                // not-attempted branch.
                TestModeChooseActivity.bindQuiz(testModeActivity, object);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(testModeActivity, com.valmerix.R.style.AppBottomSheetDialogTheme3);
                AttemptAgainDialogBinding binding = AttemptAgainDialogBinding.inflate(testModeActivity.getLayoutInflater());
                TextView tvAttemptAgain = (TextView) binding.tvAttemptAgain;
                // For subscribers all four compound drawables of the attempt-again button are
                // removed.
                if (testModeActivity.userCacheManager.isSubscribed()) {
                    tvAttemptAgain.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
                }

                // A click does nothing for subscribers; others go to payment with a loader message
                // and the loader icon hidden.
                tvAttemptAgain.setOnClickListener(v -> {
                    if (!testModeActivity.userCacheManager.isSubscribed()) {
                        CommonUtil.Companion.setPaymentSource(testModeActivity,"Test Instructions attempt again");
                        String id = "qid=" + object.getQuizId();
                        String loader = "Attempt Again \n" +
                                "Feature of StudyHub Infinity Package";
                        Bundle b = new Bundle();
                        b.putString("courseId", object.getCourseId());
                        b.putString("catId", null);
                        b.putString("catName", null);
                        b.putString("source", "Attempt Again");
                        b.putString("id", id);
                        b.putString("loader", loader);
                        b.putBoolean("loader_icon_Invisible", true);
                        b.putInt("bundleId", testModeActivity.attemptCount);
                        b.putBoolean("isInfinity", testModeActivity.isSecondAttempt);
                        Intent intent = new Intent(testModeActivity, PaymentBaseActivity.class);
                        intent.putExtras(b);
                        testModeActivity.startActivityForResult(intent, 200);

                        testModeActivity.finish();
                    }
                });

                View.OnClickListener viewResultClickListener = v -> {
                    testModeActivity.analytics.logEvent("TestScr_practice_popup_view_result", null);

                    // The course id, quiz guid and quiz name must be non-empty and the quiz id
                    // non-zero; otherwise only a toast is shown and the screen stays.
                    if (!TextUtils.isEmpty(object.getCourseId()) && object.getQuizId() != 0 && !TextUtils.isEmpty(object.getQuizGuid()) && !TextUtils.isEmpty(object.getQuizName())) {
                        Bundle b = new Bundle();
                        b.putString("courseId", object.getCourseId());
                        b.putString("subCourseId",
                                TextUtils.isEmpty(testModeActivity.subCourseId) || testModeActivity.subCourseId.equalsIgnoreCase("0") ? object.getSubCourseId() : testModeActivity.subCourseId);
                        b.putString("quizId", String.valueOf(object.getQuizId()));
                        b.putString("quizGuid", object.getQuizGuid());
                        b.putString("quizName", object.getQuizName());
                        b.putBoolean("isInfinity", testModeActivity.isSecondAttempt);
                        // With any position other than -1, the position and the activity's content
                        // pages, serialised to JSON with Gson, are also passed to the result
                        // screen.
                        if (testModeActivity.position != -1) {
                            b.putInt("position", testModeActivity.position);
                            Gson gson = new Gson();
                            b.putString("docsVideosList", gson.toJson(testModeActivity.contentPages));
                        }
                        Intent intent1 = new Intent(testModeActivity, TestResultActivity.class);
                        intent1.putExtras(b);
                        testModeActivity.startActivity(intent1);
                        testModeActivity.finish();

                    } else {
                        Toast.makeText(testModeActivity, com.valmerix.R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                    }
                };

                ((TextView) binding.cvViewResult).setOnClickListener(viewResultClickListener);

                bottomSheetDialog.setContentView((RelativeLayout) binding.rootView);
                // The sheet is shown and its view event logged only while the activity is neither
                // finishing nor destroyed, as showing a dialog on a dead window fails.
                if (!testModeActivity.isFinishing() && !testModeActivity.isDestroyed()) {
                    testModeActivity.analytics.logEvent("TestScr_practice_popup_view", null);
                    bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                    bottomSheetDialog.show();
                }

                // The broadcast is sent whether or not the sheet was shown, telling local
                // receivers which test was attempted.
                Intent broadcastIntent = new Intent("test_attempted");
                broadcastIntent.putExtra("AttemptedTestID", attemptedTestId);
                LocalBroadcastManager.getInstance(testModeActivity).sendBroadcast(broadcastIntent);
            } else {
                TestModeChooseActivity.bindQuiz(testModeActivity, object);
            }
        }
    }
}
