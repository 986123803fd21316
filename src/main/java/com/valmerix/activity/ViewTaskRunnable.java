package com.valmerix.activity;

import android.view.View;

import com.valmerix.R;
import com.valmerix.fragment.QuizScoreFragment;

/**
 * Runnable that performs one of several view updates on a target object,
 * chosen by an {@code int} action.
 */
public final class ViewTaskRunnable implements Runnable {

    public final int action;
    public final Object target;

    /**
     * @param target  the object the action works on
     * @param action  0 to hide the plans bar, anything else to show the next result quote
     */
    public ViewTaskRunnable(Object target, int action){
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // target must match the action: a PlansBarScrollListener for 0 and a QuizScoreFragment
        // otherwise, or the cast throws ClassCastException.
        switch (action){

            case 0:
                PlansBarScrollListener plansBarScrollListener = (PlansBarScrollListener) target;
                plansBarScrollListener.allDocsFragment.binding.plansBarLayout.setVisibility(View.GONE);
                plansBarScrollListener.allDocsFragment.binding.plansBarContainer.setVisibility(View.GONE);
                break;

            default:
                QuizScoreFragment quizScoreFragment = (QuizScoreFragment) target;
                // Cycle through the result quotes, repeating every 2 seconds
                String pop = quizScoreFragment.getResources().getStringArray(R.array.result_quotes)[quizScoreFragment.quoteIndex];
                // The modulo wraps the index, so with 5 quotes it goes 4 to 0.
                quizScoreFragment.quoteIndex = (quizScoreFragment.quoteIndex+1) % quizScoreFragment.getResources().getStringArray(R.array.result_quotes).length;
                quizScoreFragment.binding.scoreLayout.quoteText.setText(pop);
                // The runnable posts itself again, so it keeps running until the fragment's
                // handler callbacks are removed.
                quizScoreFragment.handler.postDelayed(this, 2000);
                break;
        }
    }
}
