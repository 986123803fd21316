/*
 * Handles the server reply for a dynamic test and drives TestActivity's screen from it. On failure
 * it picks one of three panels: a network error, a generic retry panel, or a limit-reached panel
 * that sends the user to payment. On success it fills the activity's question list and starts
 * either a countdown or a chronometer. It then groups questions by section, builds the
 * QuestionPagerAdapter, wires the adapter's events back to activity methods, and shows the first
 * question. All state lives in the TestActivity fields it writes; the resolver itself keeps only a
 * reference to that activity.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.IncorrectQuesResponse;
import com.valmerix.datamodels.QuizItem;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.testModule.adapters.QuestionPagerAdapter;
import com.valmerix.util.CommonUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class DynamicCourseResolver extends ResponseResolver<IncorrectQuesResponse> {
    /**
     * The screen both callbacks update; the base class receives its own Activity and string
     * separately.
     */
    public final TestActivity testActivity;

    public DynamicCourseResolver(TestActivity testActivity2, Activity activity, String str) {
        super(activity, "Test_Dynamic_Course", str);
        this.testActivity = testActivity2;
    }

    @Override
    public void onError(APIError aPIError) {
        // Throws NullPointerException at once if no error object is passed.
        aPIError.getClass();
        // Every branch first hides the loader and the question content, then shows one error
        // panel.
        TestActivity testActivity2 = this.testActivity;
        testActivity2.loadingView.setVisibility(8);
        testActivity2.loadingView.stopSpinning();
        testActivity2.contentLayout.setVisibility(8);
        if (aPIError.isNetworkError()) {
            testActivity2.errorLayout.setVisibility(0);
            testActivity2.networkErrorView.setVisibility(0);
        } else if (TextUtils.isEmpty(aPIError.getErrorMessage()) || !aPIError.getErrorMessage().toLowerCase().contains("infinity")) {
            testActivity2.errorLayout.setVisibility(0);
            testActivity2.limitReachedLayout.setVisibility(8);
            testActivity2.tvErrorMessage.setText(testActivity2.getString(R.string.check_connection));
            testActivity2.networkErrorView.setVisibility(8);
            testActivity2.btnRetry.setVisibility(0);
            testActivity2.btnRetry.setText(testActivity2.getString(R.string.retry));
            testActivity2.btnRetry.setBackgroundColor(testActivity2.getResources().getColor(R.color.red));
            testActivity2.btnRetry.setAllCaps(true);
        } else {
            testActivity2.errorLayout.setVisibility(8);
            testActivity2.limitReachedLayout.setVisibility(0);
            testActivity2.tvLimitMessage.setText(testActivity2.getString(R.string.dynamic_test_limit_message));
            testActivity2.tvLimitTitle.setText(testActivity2.getString(R.string.maximum_dynamic_test_limit_reached));
            // setOnClickListener replaces any earlier listener, so only the one from the latest
            // such error is active.
            testActivity2.btnJoinInfinity.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CommonUtil.Companion companion = CommonUtil.Companion;
                    TestActivity context = DynamicCourseResolver.this.testActivity;
                    companion.getClass();
                    // The payment source is recorded before the payment screen starts; the bundle
                    // carries the test's course, category and plan state.
                    CommonUtil.Companion.savePaymentSource(context, "Test Screen Dynamic Test limit");
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", context.courseId);
                    bundle.putString("catId", context.catId);
                    bundle.putString("catName", context.catName);
                    bundle.putString("source", "Dynamic Test limit reached");
                    bundle.putString("ad_text", "Maximum dynamic test attempt limit reached");
                    bundle.putInt("bundleId", context.bundleId);
                    bundle.putBoolean("isInfinity", context.isInfinity);
                    Intent intent = new Intent(context, PaymentBaseActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    context.firebaseAnalytics.logEvent("DynamicTestScreen_join_infinity_text", null);
                    // The test screen is finished after launching payment, so it is not left
                    // beneath the payment screen.
                    context.finish();
                }
            });
        }
    }

    @Override
    public void success(IncorrectQuesResponse incorrectQuesResponse) {
        IncorrectQuesResponse incorrectQuesResponse2 = incorrectQuesResponse;
        new Gson().toJson(incorrectQuesResponse2);
        TestActivity testActivity2 = this.testActivity;
        // A successful reply resets retries, sets the fullscreen window flag, and cancels both
        // pending loader runnables, so neither the loading step nor its timeout fires after data
        // has arrived.
        testActivity2.retryCount = 0;
        testActivity2.getWindow().addFlags(1024);
        testActivity2.loadingView.setVisibility(8);
        testActivity2.loadingView.stopSpinning();
        testActivity2.loadingHandler.removeCallbacks(testActivity2.loadingRunnable);
        testActivity2.loadingHandler.removeCallbacks(testActivity2.loadingTimeoutRunnable);
        testActivity2.isLoaded = true;
        // A null reply, null list or empty list shows "no questions found" with a retry button and
        // stops here. This guarantees the list is non-empty when questions.get(0) is read below.
        if (incorrectQuesResponse2 == null || incorrectQuesResponse.getQuestions() == null || incorrectQuesResponse.getQuestions().size() == 0) {
            testActivity2.contentLayout.setVisibility(8);
            testActivity2.errorLayout.setVisibility(0);
            testActivity2.tvErrorMessage.setText(testActivity2.getString(R.string.no_questions_found));
            testActivity2.btnRetry.setVisibility(0);
            return;
        }
        // The activation broadcast goes out once: the preference is set right after, so later
        // tests skip it.
        if (!testActivity2.defaultPreferences.getBoolean("user_activation_dynamic_test", false)) {
            Intent intent = new Intent("user_activated");
            intent.putExtra("option", "user_activation_dynamic_test");
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(testActivity2).sendBroadcast(intent);
            testActivity2.defaultPreferences.edit().putBoolean("user_activation_dynamic_test", true).apply();
        }
        if (!testActivity2.hintShown) {
            // The first hint is scheduled 10 s after load, unless one has already been shown.
            testActivity2.hintHandler.postDelayed(testActivity2.hintRunnable, 10000);
        }
        testActivity2.errorLayout.setVisibility(8);
        testActivity2.contentLayout.setVisibility(0);
        // Cleared first, so a reload replaces the list rather than appending to it.
        testActivity2.questions.clear();
        // For a selectedValue other than "0", each question is tagged with it and inserted at
        // index 0, which reverses the server order: A, B, C becomes C, B, A. With "0" the order is
        // kept.
        if (!testActivity2.selectedValue.equalsIgnoreCase("0")) {
            for (QuizItem question : incorrectQuesResponse.getQuestions()) {
                question.setSelectedValue(testActivity2.selectedValue);
                testActivity2.questions.add(0, question);
            }
        } else {
            testActivity2.questions.addAll(incorrectQuesResponse.getQuestions());
        }
        // Only a notice: a test asking for 20 questions that receives 12 still starts with 12.
        if (testActivity2.questions.size() < testActivity2.questionCount) {
            Toast.makeText(testActivity2, "Maximum questions available: " + testActivity2.questions.size(), Toast.LENGTH_LONG).show();
        }
        testActivity2.questionsReady = true;
        if (testActivity2.isTimed) {
            testActivity2.timerLayout.setVisibility(0);
            testActivity2.chronometerLayout.setVisibility(8);
            // Two minutes per question: 15 questions give 15 × 120000 = 1,800,000 ms, which is 30
            // minutes.
            TestActivity.startTimer(testActivity2, testActivity2.questions.size() * 120000);
            testActivity2.untimedLayout.setVisibility(8);
        } else {
            testActivity2.timerLayout.setVisibility(8);
            testActivity2.chronometerLayout.setVisibility(0);
            testActivity2.chronometer.start();
            testActivity2.untimedLayout.setVisibility(0);
        }
        // Hides the chronometer again for a non-"0" selectedValue, even though in untimed mode it
        // was started above.
        if (!testActivity2.selectedValue.equalsIgnoreCase("0")) {
            testActivity2.chronometerLayout.setVisibility(8);
        }
        testActivity2.tvTestTitle.setText(testActivity2.testName);
        for (QuizItem quizItem : testActivity2.questions) {
            quizItem.getClass();
            if (!TextUtils.isEmpty(quizItem.getAnswer()) && quizItem.getStatus() != 0) {
                String.valueOf(quizItem.getStatus()).equalsIgnoreCase("N");
            }
        }
        // Whether sections are used depends on the first question alone; later questions with no
        // section are left out of both maps.
        if (!TextUtils.isEmpty(testActivity2.questions.get(0).getSection())) {
            LinkedHashMap sectionMap = new LinkedHashMap<>();
            // sectionQuestions maps each section to its questions in list order, and sectionMap
            // maps it to its first question. LinkedHashMap keeps sections in the order first seen,
            // so Maths, Physics, Maths yields Maths then Physics.
            testActivity2.sectionQuestions = new LinkedHashMap<>();
            for (QuizItem next : testActivity2.questions) {
                if (!TextUtils.isEmpty(next.getSection())) {
                    ArrayList arrayList = testActivity2.sectionQuestions.containsKey(next.getSection()) ? testActivity2.sectionQuestions.get(next.getSection()) : new ArrayList();
                    arrayList.add(next);
                    testActivity2.sectionQuestions.put(next.getSection(), arrayList);
                }
                if (!TextUtils.isEmpty(next.getSection()) && !sectionMap.containsKey(next.getSection())) {
                    sectionMap.put(next.getSection(), next);
                }
            }
            TestActivity.setupSections(testActivity2, sectionMap);
            testActivity2.binding.sectionPlaceholder.setVisibility(8);
        } else {
            testActivity2.sectionLayout.setVisibility(8);
        }
        // Counts and progress are computed from the filled list before the adapter exists.
        testActivity2.updateAttemptCounts();
        testActivity2.updateProgress();
        if (testActivity2.isTimed) {
            // The two adapter constructions differ only in the fourth argument: timed tests pass
            // false, untimed ones pass questionsReady, which is already true here.
            testActivity2.questionAdapter = new QuestionPagerAdapter(false, testActivity2, testActivity2.questions, false, testActivity2.testConfig, false, testActivity2.optionState, false, testActivity2.quizMode, new ItemClickListener() {
                @Override
                public final void onItemClick(int i, View view) {
                    DynamicCourseResolver.this.testActivity.refreshAnswerState(true);
                }
            });
        } else {
            testActivity2.questionAdapter = new QuestionPagerAdapter(false, testActivity2, testActivity2.questions, testActivity2.questionsReady, testActivity2.testConfig, false, testActivity2.optionState, false, testActivity2.quizMode, new ItemClickListener() {
                @Override
                public final void onItemClick(int i, View view) {
                    DynamicCourseResolver.this.testActivity.refreshAnswerState(true);
                }
            });
        }
        QuestionPagerAdapter questionPagerAdapter = testActivity2.questionAdapter;
        questionPagerAdapter.listener = new QuestionPagerAdapter.QuestionActionListener() {
            @Override
            public final void onNextRequested(int i) {
                // Ignores -1 and any index past the last question, so the last page does not press
                // Next.
                if (i != -1 && i < DynamicCourseResolver.this.testActivity.questions.size()) {
                    DynamicCourseResolver.this.testActivity.binding.btnNext.performClick();
                }
            }

            @Override
            public final void onSubmitRequested() {
                DynamicCourseResolver.this.testActivity.btnSubmit.performClick();
            }

            @Override
            public final void onStatusChanged() {
                DynamicCourseResolver dynamicCourseResolver = DynamicCourseResolver.this;
                TestActivity context = dynamicCourseResolver.testActivity;
                context.updateProgress();
                dynamicCourseResolver.testActivity.updateAttemptCounts();
            }

            @Override
            public final void onAnswerChanged(boolean z) {
                // Every answer change saves progress; in untimed mode it also advances to the next
                // question.
                DynamicCourseResolver.this.testActivity.refreshAnswerState(z);
                TestActivity context = DynamicCourseResolver.this.testActivity;
                context.saveProgress();
                if (!context.isTimed) {
                    TestActivity.moveToNextQuestion(context);
                }
            }

            @Override
            public final void onRestartHint() {
                TestActivity context = DynamicCourseResolver.this.testActivity;
                // Later hints wait 3 s, instead of the 10 s used at first load.
                context.hintHandler.postDelayed(context.hintRunnable, 3000);
            }

            // The pager's coarse events, handed to the finer ones above that do the same jobs.
            @Override
            public final void onPageChanged(int i) {
                onNextRequested(i);
            }

            @Override
            public final void onPreviousClicked() {
                DynamicCourseResolver.this.testActivity.previousButton.performClick();
            }

            @Override
            public final void onReset() {
                onStatusChanged();
            }

            @Override
            public final void onTimerToggled(boolean show) {
                DynamicCourseResolver.this.testActivity.setTimerVisible(show);
            }

            @Override
            public final void onFinished() {
                onRestartHint();
            }
        };
        // Untimed tests put the adapter into review mode.
        questionPagerAdapter.isReviewMode = !testActivity2.isTimed;
        // The test clock and the first-question clock start together, just before the pager
        // receives the adapter.
        testActivity2.startTime = System.currentTimeMillis();
        testActivity2.questionStartTime = System.currentTimeMillis();
        testActivity2.viewPager.setAdapter(testActivity2.questionAdapter);
        testActivity2.firebaseAnalytics.logEvent("TestScr_first_ques_view", null);
        testActivity2.screenTracker.logEvent("Test Attempt");
        testActivity2.progressTracker.start();
        // Always opens at the first question.
        testActivity2.viewPager.setCurrentItem(0);
        if (!testActivity2.selectedValue.equalsIgnoreCase("0")) {
            // For a non-"0" selectedValue, the first question's countdown starts 1 s after the
            // pager has been set up.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    TestActivity context = DynamicCourseResolver.this.testActivity;
                    context.questionAdapter.startCountDown(0, context.selectedValue);
                }
            }, 1000L);
        }
        CommonUtil.Companion companion = CommonUtil.Companion;
        // The recent-screen entry is named after the test, for example "Dynamic Test: Algebra
        // Basics".
        String screenName = "Dynamic Test: " + testActivity2.testName;
        companion.getClass();
        CommonUtil.Companion.logRecentScreen(testActivity2, screenName);
    }
}
