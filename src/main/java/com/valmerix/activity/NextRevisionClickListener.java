/*
 * Click handler for the action button in TestRevisionActivity, which alternates between revealing
 * the current question's solution and moving on. The activity's isLoading flag holds the state.
 * When the flag is false, a tap reveals the answer through the adapter and relabels the button as
 * Next or End Revision. When it is true, a tap resets the button to View Solution and advances the
 * pager; on the last question it stores the quiz map in a static field and finishes with result 1.
 */
package com.valmerix.activity;

import android.os.Handler;
import android.view.View;

import com.valmerix.R;
import com.valmerix.testModule.adapters.QuestionPagerAdapter;

public final class NextRevisionClickListener implements View.OnClickListener {
    public final TestRevisionActivity activity;

    public NextRevisionClickListener(TestRevisionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The button is disabled for 800 ms after each tap, so a quick double tap cannot reveal
        // and advance in one go.
        activity.binding.actionButton.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.binding.actionButton.setEnabled(true);
            }
        }, 800L);
        if (activity.isLoading) {
            activity.isLoading = false;
            activity.binding.actionButton.setText("View Solution");
            activity.binding.actionButton.setSelected(false);
            activity.binding.actionButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            activity.binding.actionButton.setTextColor(activity.getResources().getColor(R.color.grey_white));
            // Advances only when a later page exists. For example, with 5 questions and current
            // item 2 it moves to item 3 and returns before the finishing check.
            if (((NonSwipeableViewPager) activity.binding.questionPager).getCurrentItem() != -1) {
                if (((NonSwipeableViewPager) activity.binding.questionPager).getCurrentItem() < activity.adapter.getCount() - 1) {
                    ((NonSwipeableViewPager) activity.binding.questionPager).setCurrentItem(((NonSwipeableViewPager) activity.binding.questionPager).getCurrentItem() + 1);
                    return;
                }
            }
            // Reached only on the last page, count minus 1 (item 4 of 5, for example). quizItemMap
            // is then stored in the static sharedQuizItems before the activity finishes with
            // result 1. With an empty adapter neither branch matches, and nothing happens beyond
            // the button reset.
            if (((NonSwipeableViewPager) activity.binding.questionPager).getCurrentItem() == activity.adapter.getCount() - 1) {
                activity.viewModel.quizItemMap.size();
                TestRevisionActivity.sharedQuizItems = activity.viewModel.quizItemMap;
                activity.setResult(1);
                activity.finish();
            }
        } else {
            QuestionPagerAdapter questionPagerAdapter = activity.adapter;
            // Without an adapter nothing changes, not even isLoading, so the next tap tries the
            // reveal again.
            if (questionPagerAdapter == null) return;
            questionPagerAdapter.resetStreakOnRevealed(((NonSwipeableViewPager) activity.binding.questionPager).getCurrentItem(), true);
            activity.isLoading = true;
            // On the last question the label reads End Revision and has no arrow, because the next
            // tap finishes the activity instead of advancing.
            if (((NonSwipeableViewPager) activity.binding.questionPager).getCurrentItem() == activity.adapter.getCount() - 1) {
                activity.binding.actionButton.setText("End Revision");
                activity.binding.actionButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                activity.binding.actionButton.setText("Next");
                activity.binding.actionButton.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.ic_next_test), null);
            }
            activity.binding.actionButton.setTextColor(activity.getResources().getColor(R.color.white_black));
            activity.binding.actionButton.setSelected(true);
        }
    }
}
