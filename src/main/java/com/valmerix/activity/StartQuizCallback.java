/*
 * Handles the start-quiz response for TestInstructionsActivity and decides where the user goes
 * next. On success it stores the quiz, its infinity flag and bundle id on the activity, then takes
 * one of three paths. An attemptable quiz leads to payment or to TestActivity and closes the
 * screen, a quiz not yet attempted shows the start layout, and an attempted quiz gets a bottom
 * sheet wired to AttemptAgainClickListener and PracticePopupClickListener plus a "test_attempted"
 * broadcast. On error it shows a retry layout for network failures, otherwise the error message
 * and, for a real course id, a request for adjacent course content.
 */
package com.valmerix.activity;

import com.valmerix.retrofit2.RestClient;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valmerix.R;
import com.valmerix.databinding.AttemptAgainDialogBinding;
import com.valmerix.databinding.GiftSuccessDialogBinding;
import com.valmerix.datamodels.StartQuiz;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class StartQuizCallback extends ResponseResolver<StartQuiz> {
    public final TestInstructionsActivity activity;
    public final String attemptedTestId;
    public final String extraData;
    public final String extraInfo;

    /**
     * The third argument goes to ResponseResolver with the tag "Test_StartQuiz"; the fourth
     * becomes the id sent in the "test_attempted" broadcast.
     */
    public StartQuizCallback(TestInstructionsActivity testInstructionsActivity, Activity activity, String str, String str2, String str3, String str4) {
        super(activity, "Test_StartQuiz", str);
        this.activity = testInstructionsActivity;
        this.attemptedTestId = str2;
        this.extraData = str3;
        this.extraInfo = str4;
    }

    @Override // com.valmerix.retrofit2.ResponseResolver
    public final void onError(APIError aPIError) {
        TestInstructionsActivity testInstructionsActivity = this.activity;
        // 0 is View.VISIBLE and 8 is View.GONE. In the network branch the placeholder stays
        // visible under the no-internet layout; other errors hide it again further down.
        testInstructionsActivity.placeholderLayout.setVisibility(0);
        testInstructionsActivity.progressWheel.stopSpinning();
        testInstructionsActivity.progressWheel.setVisibility(8);
        boolean isNetworkError = aPIError.isNetworkError();
        TestInstructionsActivity testInstructionsActivity2 = this.activity;
        if (isNetworkError) {
            testInstructionsActivity2.noInternetLayout.setVisibility(0);
            // The retry listener holds this callback, so it can reach the same activity again.
            testInstructionsActivity2.tryAgainView.setOnClickListener(new TryAgainClickListener(this));
            return;
        }
        // Empty, "0" and "-1" all mean no course; TestModeChooseActivity sends "-1" for an empty
        // course id, so such a request skips this lookup.
        if (!TextUtils.isEmpty(testInstructionsActivity2.courseId) && !testInstructionsActivity2.courseId.equalsIgnoreCase("0") && !testInstructionsActivity2.courseId.equalsIgnoreCase("-1")) {
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.add(testInstructionsActivity2.cacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey");
            builder.add(testInstructionsActivity2.courseId, "CourseId");
            builder.add(testInstructionsActivity2.quizId, "ContentId");
            builder.add(1, "contenttype");
            CommonParams commonParams = new CommonParams(builder);
            // The adjacent content response is handled by ContentPageResponseResolver; the error
            // message below is shown whether or not this request is sent.
            RestClient.getApiService().getCourseNextPreviousContent(commonParams.getMap()).enqueue(new ContentPageResponseResolver(testInstructionsActivity2, testInstructionsActivity2, commonParams.toString()));
        }
        testInstructionsActivity2.placeholderLayout.setVisibility(8);
        ((NestedScrollView) ((GiftSuccessDialogBinding) testInstructionsActivity2.binding.errorLayout).root).setVisibility(0);
        ((GiftSuccessDialogBinding) testInstructionsActivity2.binding.errorLayout).tvGiftedToEmail.setText(aPIError.getMessage());
        ((LinearLayout) ((GiftSuccessDialogBinding) testInstructionsActivity2.binding.errorLayout).tvShareCode).setVisibility(8);
    }

    @Override // com.valmerix.retrofit2.ResponseResolver
    public void success(StartQuiz startQuiz) {
        TestInstructionsActivity testInstructionsActivity = this.activity;
        // These three values are stored before any branch because AttemptAgainClickListener and
        // the payment bundle later read bundleId and isInfinity from the activity.
        testInstructionsActivity.quiz = startQuiz;
        testInstructionsActivity.isInfinity = startQuiz.isInfinity();
        testInstructionsActivity.bundleId = startQuiz.getBundleId();
        if (startQuiz.canAttempt()) {
            testInstructionsActivity.placeholderLayout.setVisibility(8);
            testInstructionsActivity.progressWheel.stopSpinning();
            testInstructionsActivity.progressWheel.setVisibility(8);
            // Payment is opened only for a paid quiz that is not purchased; free or purchased
            // quizzes go straight to TestActivity.
            if (!startQuiz.isPurchased() && startQuiz.isPaid()) {
                TestInstructionsActivity testInstructionsActivity2 = this.activity;
                CommonUtil.Companion.logScreenEvent(testInstructionsActivity2, "Test Instructions Screen paid test");
                Bundle bundle = new Bundle();
                bundle.putString("courseId", startQuiz.getCourseId());
                bundle.putString("catId", testInstructionsActivity2.catId);
                bundle.putString("catName", testInstructionsActivity2.catName);
                String str = testInstructionsActivity2.source;
                // Falls back to "Paid Test" when the activity has no source, so the payment screen
                // always gets a non-empty source.
                if (TextUtils.isEmpty(str)) {
                    str = "Paid Test";
                }
                bundle.putString("source", str);
                bundle.putString("id", "qid=" + startQuiz.getQuizId());
                bundle.putInt("bundleId", testInstructionsActivity2.bundleId);
                bundle.putBoolean("isInfinity", testInstructionsActivity2.isInfinity);
                Intent intent = new Intent(testInstructionsActivity2, (Class<?>) PaymentBaseActivity.class);
                intent.putExtras(bundle);
                testInstructionsActivity2.startActivityForResult(intent, 200);
            } else {
                Bundle bundle2 = new Bundle();
                bundle2.putInt("sourceType", testInstructionsActivity.sourceType);
                bundle2.putString("sourceId", testInstructionsActivity.sourceId);
                bundle2.putString("quizGuid", startQuiz.getQuizGuid());
                bundle2.putString("courseId", startQuiz.getCourseId());
                // The activity's sub-course id wins unless it is empty or "0"; for example "0"
                // falls back to the quiz's sub-course id, while "12" is kept.
                bundle2.putString("subCourseId", (TextUtils.isEmpty(testInstructionsActivity.subCourseId) || testInstructionsActivity.subCourseId.equalsIgnoreCase("0")) ? startQuiz.getSubCourseId() : testInstructionsActivity.subCourseId);
                Intent intent2 = new Intent(testInstructionsActivity, (Class<?>) TestActivity.class);
                intent2.putExtras(bundle2);
                testInstructionsActivity.startActivity(intent2);
            }
            // Both the payment and the test launch close the instructions screen.
            testInstructionsActivity.finish();
            return;
        }
        // Reached when the quiz cannot be attempted now; a quiz not yet attempted just shows the
        // start layout with the quiz details bound.
        if (!startQuiz.isAttempted()) {
            testInstructionsActivity.placeholderLayout.setVisibility(8);
            testInstructionsActivity.progressWheel.stopSpinning();
            testInstructionsActivity.progressWheel.setVisibility(8);
            testInstructionsActivity.startQuizLayout.setVisibility(0);
            TestInstructionsActivity.bindQuiz(testInstructionsActivity, startQuiz);
            return;
        }
        // Attempted quiz: the start layout is hidden and the attempt-again sheet is offered
        // instead.
        testInstructionsActivity.placeholderLayout.setVisibility(8);
        testInstructionsActivity.progressWheel.stopSpinning();
        testInstructionsActivity.progressWheel.setVisibility(8);
        testInstructionsActivity.startQuizLayout.setVisibility(8);
        TestInstructionsActivity.bindQuiz(testInstructionsActivity, startQuiz);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(testInstructionsActivity.thisActivity, R.style.AppBottomSheetDialogTheme3);
        AttemptAgainDialogBinding attemptAgainDialogBindingInflate = AttemptAgainDialogBinding.inflate(testInstructionsActivity.getLayoutInflater());
        // With a user list the attempt-again button loses its drawables, matching
        // AttemptAgainClickListener, which then checks attempts instead of opening payment.
        if (testInstructionsActivity.cacheManager.hasUserList()) {
            ((TextView) attemptAgainDialogBindingInflate.tvAttemptAgain).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
        AttemptAgainClickListener attemptAgainClickListener = new AttemptAgainClickListener(this, startQuiz);
        PracticePopupClickListener practicePopupClickListener = new PracticePopupClickListener(this, startQuiz);
        TextView textView = (TextView) attemptAgainDialogBindingInflate.cvViewResult;
        textView.setOnClickListener(practicePopupClickListener);
        ((TextView) attemptAgainDialogBindingInflate.tvAttemptAgain).setOnClickListener(attemptAgainClickListener);
        bottomSheetDialog.setContentView((RelativeLayout) attemptAgainDialogBindingInflate.rootLayout);
        // Showing a dialog for an activity that is finishing or destroyed can fail with a window
        // token error, so the sheet and its analytics event are skipped then.
        if (!testInstructionsActivity.isFinishing() && !testInstructionsActivity.isDestroyed()) {
            testInstructionsActivity.analytics.logEvent("TestScr_practice_popup_view", null);
            bottomSheetDialog.setCancelable(true);
            bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetDialog.show();
        }
        // notify local listeners that this test has been attempted
        Intent intent3 = new Intent("test_attempted");
        // This broadcast sits outside the guard, so local listeners are told even when the sheet
        // is not shown.
        intent3.putExtra("AttemptedTestID", this.attemptedTestId);
        LocalBroadcastManager.getInstance(testInstructionsActivity).sendBroadcast(intent3);
    }
}
