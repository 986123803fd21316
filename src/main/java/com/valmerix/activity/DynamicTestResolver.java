/*
 * Receives the reply to the dynamic-test request and drives TestActivity from it. On error it
 * hides the loader and shows one of three states: no internet, a limit-reached panel whose button
 * leads to the payment screen, or a generic retry panel. On success it cancels the loading and
 * timeout callbacks, refills the activity's questionList, groups questions by section, starts
 * either a countdown or a stopwatch, and builds the QuestionPagerAdapter whose listener routes
 * page, reset and timer events back into the activity. The activity's fields are the shared state,
 * so the order of assignments matters.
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

public final class DynamicTestResolver extends ResponseResolver<IncorrectQuesResponse> {
    public final TestActivity activity;

    public DynamicTestResolver(TestActivity ctx, Activity activityForResolver, String tag) {
        super(activityForResolver, "Test_Dynamic_Course", tag);
        this.activity = ctx;
    }

    @Override
    public final void onError(APIError error) {
        TestActivity testActivity = this.activity;
        // 8 and 0 are View.GONE and View.VISIBLE; the loader and content are hidden in every error
        // case before a specific panel is chosen.
        testActivity.loadingView.setVisibility(8);
        testActivity.loadingView.stopSpinning();
        testActivity.contentLayout.setVisibility(8);
        if (error.isNoInternet()) {
            testActivity.errorLayout.setVisibility(0);
            testActivity.noInternetView.setVisibility(0);
        } else if (!TextUtils.isEmpty(error.getMessage()) && error.getMessage().toLowerCase().contains("infinity")) {
            testActivity.errorLayout.setVisibility(8);
            testActivity.limitReachedLayout.setVisibility(0);
            testActivity.limitMessageText.setText(testActivity.getString(R.string.dynamic_test_limit_message));
            testActivity.limitTitleText.setText(testActivity.getString(R.string.maximum_dynamic_test_limit_reached));
            // A new listener is set on each such error, replacing any earlier one; it reads
            // courseId, catId and the other fields at tap time, not when the error arrived.
            testActivity.joinInfinityButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    CommonUtil.Companion.saveClickSource(activity, "Test Screen Dynamic Test limit");
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", activity.courseId);
                    bundle.putString("catId", activity.catId);
                    bundle.putString("catName", activity.catName);
                    bundle.putString("source", "Dynamic Test limit reached");
                    bundle.putString("ad_text", "Maximum dynamic test attempt limit reached");
                    bundle.putInt("bundleId", activity.bundleId);
                    bundle.putBoolean("isInfinity", activity.isInfinity);
                    Intent intent = new Intent(activity, PaymentBaseActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    activity.firebaseAnalytics.logEvent("DynamicTestScreen_join_infinity_text", null);
                    activity.finish();
                }
            });
        } else {
            // Any other failure shows the check-connection text with a red, upper-case retry
            // button, and noInternetView is hidden so only one error state is visible.
            testActivity.errorLayout.setVisibility(0);
            testActivity.limitReachedLayout.setVisibility(8);
            testActivity.errorText.setText(testActivity.getString(R.string.check_connection));
            testActivity.noInternetView.setVisibility(8);
            testActivity.retryButton.setVisibility(0);
            testActivity.retryButton.setText(testActivity.getString(R.string.retry));
            testActivity.retryButton.setBackgroundColor(testActivity.getResources().getColor(R.color.red));
            testActivity.retryButton.setAllCaps(true);
        }
    }

    @Override
    public void success(IncorrectQuesResponse incorrectQuesResponse) {
        TestActivity testActivity = this.activity;
        new Gson().toJson(incorrectQuesResponse);
        // A successful reply resets the retry counter and cancels both the loading and the timeout
        // runnables, so neither fires after the questions arrive.
        testActivity.retryCount = 0;
        testActivity.getWindow().addFlags(1024);
        testActivity.loadingView.setVisibility(8);
        testActivity.loadingView.stopSpinning();
        testActivity.loadingHandler.removeCallbacks(testActivity.loadingRunnable);
        testActivity.loadingHandler.removeCallbacks(testActivity.timeoutRunnable);
        // isTestStarted is set before the empty check, so it is true even when no questions come
        // back.
        testActivity.isTestStarted = true;
        // A null reply, a null list and an empty list all end in the no-questions panel with retry
        // visible; nothing below runs, so questionList keeps its previous contents.
        if (incorrectQuesResponse == null || incorrectQuesResponse.getQuestions() == null || incorrectQuesResponse.getQuestions().size() == 0) {
            testActivity.contentLayout.setVisibility(8);
            testActivity.errorLayout.setVisibility(0);
            testActivity.errorText.setText(testActivity.getString(R.string.no_questions_found));
            testActivity.retryButton.setVisibility(0);
            return;
        }
        // The activation broadcast is sent only while this preference is unset; after the first
        // success it is stored as true and later tests skip it.
        if (!testActivity.preferences.getBoolean("user_activation_dynamic_test", false)) {
            Intent intent = new Intent("user_activated");
            intent.putExtra("option", "user_activation_dynamic_test");
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(testActivity).sendBroadcast(intent);
            testActivity.preferences.edit().putBoolean("user_activation_dynamic_test", true).apply();
        }
        if (!testActivity.hintShown) {
            // The hint is scheduled 10 seconds later unless it has already been shown.
            testActivity.hintHandler.postDelayed(testActivity.hintRunnable, 10000L);
        }
        testActivity.errorLayout.setVisibility(8);
        testActivity.contentLayout.setVisibility(0);
        testActivity.questionList.clear();
        // A presetAnswer of "0" keeps server order. Any other value is written into each item and
        // items are inserted at index 0, which reverses the list: q1, q2, q3 becomes q3, q2, q1.
        if (testActivity.presetAnswer.equalsIgnoreCase("0")) {
            testActivity.questionList.addAll(incorrectQuesResponse.getQuestions());
        } else {
            for (QuizItem quizItem : incorrectQuesResponse.getQuestions()) {
                quizItem.setPresetAnswer(testActivity.presetAnswer);
                testActivity.questionList.add(0, quizItem);
            }
        }
        // The server may return fewer questions than requested; for example 7 against a
        // questionCount of 10 shows "Maximum questions available: 7".
        if (testActivity.questionList.size() < testActivity.questionCount) {
            Toast.makeText(testActivity, "Maximum questions available: " + testActivity.questionList.size(), Toast.LENGTH_LONG).show();
        }
        testActivity.showSolution = true;
        if (testActivity.isTimed) {
            testActivity.timerLayout.setVisibility(0);
            testActivity.elapsedTimeText.setVisibility(8);
            // two minutes per question
            TestActivity.startTimer(testActivity, testActivity.questionList.size() * 120000);
            testActivity.elapsedTimeLayout.setVisibility(8);
        } else {
            testActivity.timerLayout.setVisibility(8);
            testActivity.elapsedTimeText.setVisibility(0);
            testActivity.elapsedTimeLayout.setVisibility(0);
            testActivity.stopwatch.start();
        }
        // With a preset answer the elapsed-time text is hidden again, even in the untimed branch
        // that just made it visible.
        if (!testActivity.presetAnswer.equalsIgnoreCase("0")) {
            testActivity.elapsedTimeText.setVisibility(8);
        }
        testActivity.titleText.setText(testActivity.testTitle);
        for (QuizItem quizItem2 : testActivity.questionList) {
            quizItem2.getQuestionId();
            if (!TextUtils.isEmpty(quizItem2.getAnswer()) && quizItem2.getStatus() != 0) {
                String.valueOf(quizItem2.getStatus()).equalsIgnoreCase("N");
            }
        }
        // Only the first question decides whether sections are used; if it has no section the
        // section layout is hidden even when later questions have one.
        if (TextUtils.isEmpty(testActivity.questionList.get(0).getSection())) {
            testActivity.sectionLayout.setVisibility(8);
        } else {
            // group the questions by section, keeping the first question of each section
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            testActivity.sectionQuestions = new LinkedHashMap();
            // Each sectioned question is appended to its section's list, and the first question
            // seen per section goes into the local map. For sections A, A, B this gives
            // sectionQuestions {A: [q1, q2], B: [q3]} and first questions {A: q1, B: q3}, with
            // LinkedHashMap keeping the order in which sections first appear.
            for (QuizItem quizItem3 : testActivity.questionList) {
                if (!TextUtils.isEmpty(quizItem3.getSection())) {
                    ArrayList arrayList = testActivity.sectionQuestions.containsKey(quizItem3.getSection()) ? testActivity.sectionQuestions.get(quizItem3.getSection()) : new ArrayList();
                    arrayList.add(quizItem3);
                    testActivity.sectionQuestions.put(quizItem3.getSection(), arrayList);
                }
                if (!TextUtils.isEmpty(quizItem3.getSection()) && !linkedHashMap.containsKey(quizItem3.getSection())) {
                    linkedHashMap.put(quizItem3.getSection(), quizItem3);
                }
            }
            TestActivity.setupSections(testActivity, linkedHashMap);
            testActivity.binding.sectionBar.setVisibility(8);
        }
        testActivity.refreshPalette();
        testActivity.refreshCounts();
        // A timed test passes false for the solution flag; an untimed one passes showSolution,
        // which was set true above. In both cases an item click makes the timer visible.
        if (testActivity.isTimed) {
            testActivity.questionAdapter = new QuestionPagerAdapter(false, testActivity, testActivity.questionList, false, testActivity.testType, false, testActivity.questionLanguage, false, testActivity.attemptMode, new ItemClickListener() {
                @Override
                public final void onItemClick(int position, View view) {
                    activity.setTimerVisible(true);
                }
            });
        } else {
            testActivity.questionAdapter = new QuestionPagerAdapter(false, testActivity, testActivity.questionList, testActivity.showSolution, testActivity.testType, false, testActivity.questionLanguage, false, testActivity.attemptMode, new ItemClickListener() {
                @Override
                public final void onItemClick(int position, View view) {
                    activity.setTimerVisible(true);
                }
            });
        }
        testActivity.questionAdapter.listener = new QuestionPagerAdapter.QuestionActionListener() {
            @Override
            public final void onPageChanged(int i2) {
                // A valid page index becomes a tap on the next button, so page changes follow the
                // same path as a manual next; -1 or an index past the end is ignored.
                if (i2 != -1 && i2 < activity.questionList.size()) {
                    activity.binding.nextButton.performClick();
                }
            }

            @Override
            public final void onPreviousClicked() {
                activity.previousButton.performClick();
            }

            @Override
            public final void onReset() {
                TestActivity testActivity2 = activity;
                int current = TestActivity.currentQuestion;
                testActivity2.refreshCounts();
                activity.refreshPalette();
            }

            @Override
            public final void onTimerToggled(boolean show) {
                activity.setTimerVisible(show);
                // Toggling the timer saves progress, and for untimed tests it also starts the
                // per-question timer.
                activity.saveProgress();
                if (!activity.isTimed) {
                    TestActivity.startQuestionTimer(activity);
                }
            }

            @Override
            public final void onFinished() {
                // When the adapter reports it has finished, the hint is scheduled again after 3
                // seconds.
                activity.hintHandler.postDelayed(activity.hintRunnable, 3000L);
            }
        };
        // isTestStarted was set true earlier in this method, so the adapter receives true here.
        testActivity.questionAdapter.isReviewMode = testActivity.isTestStarted;
        // Both start times are taken just before the adapter is attached, so time spent loading is
        // not counted.
        testActivity.startTime = System.currentTimeMillis();
        testActivity.questionStartTime = System.currentTimeMillis();
        testActivity.viewPager.setAdapter(testActivity.questionAdapter);
        testActivity.firebaseAnalytics.logEvent("TestScr_first_ques_view", null);
        testActivity.screenTracker.logEvent("Test Attempt");
        testActivity.questionTimer.start();
        testActivity.viewPager.setCurrentItem(0);
        if (!testActivity.presetAnswer.equalsIgnoreCase("0")) {
            // With a preset answer, the adapter's countdown for question 0 starts one second after
            // the pager is moved to the first item.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    activity.questionAdapter.startCountDown(0, activity.presetAnswer);
                }
            }, 1000L);
        }
        CommonUtil.Companion.logScreenView(testActivity, "Dynamic Test: " + testActivity.testTitle);
    }
}
