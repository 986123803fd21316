/*
 * Handles the response to the request for the questions answered incorrectly in a test. When the
 * list is non-empty, it stores the questions on TestActivity and builds a new pager adapter with a
 * timer-toggle listener. It then resets the start times, shows the first page and starts the clock
 * and counts. It also hides the loading wheel and result views, cancels the pending loading and
 * timeout runnables, and marks the activity loaded. A null or empty response only closes the
 * progress dialog, and errors do nothing.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.view.View;

import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.IncorrectQuesResponse;
import com.valmerix.datamodels.QuizItem;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.testModule.adapters.QuestionPagerAdapter;
import com.valmerix.testModule.adapters.QuizItemViewModel;

import java.util.ArrayList;

public final class TestInCorrectQuesResolver extends ResponseResolver<IncorrectQuesResponse> {
    public final TestActivity activity;

    public TestInCorrectQuesResolver(TestActivity activity, Activity context, String name) {
        // The tag and the given name are passed to the base resolver.
        super(context, "Test_InCorrectQues", name);
        this.activity = activity;
    }

    @Override
    public void onError(APIError error) {
    }

    @Override
    public void success(IncorrectQuesResponse response) {
        // An empty list leaves the result screen in place and closes the progress dialog;
        // getQuestionList() must not be null.
        if (response != null && response.getQuestionList().size() != 0) {
            TestActivity activity1 = this.activity;
            // The activity's questions field and the local variable refer to the same list from
            // the response.
            ArrayList<QuizItem> quizItemList = activity1.questions = response.getQuestionList();
            quizItemList = response.getQuestionList();
            String testId = activity1.testId;
            QuizItemViewModel viewModel = activity1.quizItemViewModel;
            // An item click from the pager shows the timer.
            ItemClickListener itemClickListener = new ItemClickListener() {
                    @Override public void onItemClick(int position, View v) { activity.showTimer(true); } };
            activity1.questionPagerAdapter = new QuestionPagerAdapter(true, activity1, quizItemList, true, testId, true, viewModel, false, activity1.isReviewMode, itemClickListener, new String[0]);

            activity1.questionPagerAdapter.setListener(new QuestionPagerAdapter.QuestionActionListener() {
                @Override
                public void onTimerToggled(boolean visible) {
                    activity1.showTimer(visible);
                    activity1.updateQuestionStatus();
                    TestActivity.refreshNavigation(activity1);
                }

                @Override
                public void onReset() {
                }

                @Override
                public void onPageChanged(final int position) {
                }

                @Override
                public void onFinished() {
                }

                @Override
                public void onPreviousClicked() {
                }
            });
            activity1.questionPagerAdapter.resetStreakOnRevealed(activity1.viewPager.getCurrentItem(), false);
            // Both timestamps take the same instant, so the overall time and the first question's
            // time start together.
            activity1.startTime = activity1.questionStartTime = System.currentTimeMillis();
            activity1.viewPager.setAdapter(activity1.questionPagerAdapter);
            activity1.viewPager.setCurrentItem(0);
            // The clock and the bar's counts start with the questions, as TestActivity.showQuestions starts them.
            activity1.chronometer.start();
            activity1.refreshCounts();

            // The questions are in: the wheel goes, and a pending timeout can't show an error over them.
            activity1.loadingView.setVisibility(View.GONE);
            activity1.loadingView.stopSpinning();
            // Removing the loading runnable stops the wheel from coming back. isLoaded is set once
            // the questions are showing.
            activity1.loadingHandler.removeCallbacks(activity1.loadingRunnable);
            activity1.loadingHandler.removeCallbacks(activity1.loadingTimeoutRunnable);
            activity1.isLoaded = true;

            // The result screen and its overlay are hidden so the pager with the new questions is
            // visible.
            activity.binding.resultView.setVisibility(View.GONE);
            activity.binding.resultOverlay.setVisibility(View.GONE);

            ProgressDialogHelper.dismiss();
        } else {
            // The progress dialog is closed on this branch too, so it never stays open after a
            // response.
            ProgressDialogHelper.dismiss();
        }
    }
}
